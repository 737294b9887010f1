/*
 * Edits one work instruction sequence inside an UpdateWorkInstructionUI. The edited fields are the
 * estimated setup and run time as hours, minutes and seconds, tool, work center, status, special
 * process, outsourcing and the description text, with the average times shown read-only. setUIData
 * copies a sequence VO into the fields and keeps a reference to it. setVOProperties writes the
 * fields back into that same VO: it turns each hours/minutes/seconds triple into decimal hours,
 * then splits the result back into whole components with getH, getM and getS. setUIData must have
 * run with a non-null VO before setVOProperties, which dereferences it. removeCurrent takes the VO
 * out of the parent's work instruction and has the parent rebuild its sequence panes.
 */
package bb.gui.man.wi;

import bb.common.Constant;
import bb.common.MiscDocAgent;
import bb.common.WorkInstructionPictureVO;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.NoMouseWheelScrollPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A tabbed pane holding a single tab, the panel p, built in init.
 */
public class UpdateWorkInstructionSequencePane extends JTabbedPane {

    JPanel p = new JPanel();
    JPanel operationButtonPane = new JPanel(new BorderLayout(0, 10));
    JPanel mainPane = new JPanel(new BorderLayout(5, 5));
    /**
     * The six estimate fields start at "0", so a sequence that was never loaded still parses as
     * zero time.
     */
    JTextField txtEstSetUp = new JTextField("0");
    JTextField txtEstSetUpM = new JTextField("0");
    JTextField txtEstSetUpS = new JTextField("0");
    JTextField txtEstHours = new JTextField("0");
    JTextField txtEstHoursM = new JTextField("0");
    JTextField txtEstHoursS = new JTextField("0");
    JPanel avgPane = new JPanel(new GridLayout(1, 6, 5, 5));
    JPanel avgSetupPane = new JPanel(new BorderLayout(10, 10));
    DisplayTextField txtAvgSetup = new DisplayTextField();
    /**
     * Three columns: the tool picker panel fills the left, the required Work Center label takes
     * its preferred width, and the work center picker fills the right.
     */
    JPanel toolWorkCenterPane = new JPanel(new TableLayoutEx(new double[]{TableLayoutEx.FILL, TableLayoutEx.PREFERRED, TableLayoutEx.FILL},
            new double[]{TableLayoutEx.PREFERRED}, 0, 0));
    JPanel comboPane = new JPanel();
    JPanel topPane = new JPanel(new GridLayout(3, 1, 5, 5));
    /**
     * Seven columns alternate preferred-width labels and fill-width fields: label, hours field,
     * Hour, minutes field, Minutes, seconds field, Second. estSetupPane below uses the same
     * layout.
     */
    JPanel estHoursPane = new JPanel(new TableLayoutEx(new double[]{TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED, TableLayoutEx.FILL,
            TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED}, new double[]{TableLayoutEx.PREFERRED}, 0, 0));
    WorkCenterPickPane txtWorkCenter = new WorkCenterPickPane(Constant.WorkCenterSearchType.All);
    JPanel avgHoursPane = new JPanel(new BorderLayout(10, 10));
    JPanel estSetupPane = new JPanel(new TableLayoutEx(new double[]{TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED, TableLayoutEx.FILL,
            TableLayoutEx.PREFERRED, TableLayoutEx.FILL, TableLayoutEx.PREFERRED}, new double[]{TableLayoutEx.PREFERRED}, 0, 0));
    JPanel toolMasterPane = new JPanel(new BorderLayout(10, 10));
    ToolPickPane txtToolMaster = new ToolPickPane(true, true);
    DisplayTextField txtAvgHours = new DisplayTextField();
    JPanel buttonPane = new JPanel(new VerticalLayout(10));
    JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);
    JSeparator sep = new JSeparator();
    GridLayout gridLayout4 = new GridLayout();
    GridLayout gridLayout5 = new GridLayout();
    JLabel lbStatus = new JLabel();
    JPanel picturePane = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
    GeneralStatusComboBox statusCombo = new GeneralStatusComboBox(new String[]{"OK", "HOLD"});
    JLabel lbSpecialProcess = new JLabel();
    YesNoComboBox specialProcessCombo = new YesNoComboBox(false);
    JLabel lbOutsourcing = new JLabel(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.lbOursourcing"));
    YesNoComboBox outSourcingCombo = new YesNoComboBox(false);
    /**
     * wiVO is assigned only in removeCurrent, from the parent; vo is the sequence currently shown,
     * set by setUIData and written by setVOProperties.
     */
    WorkInstructionVO wiVO = null;
    WorkInstructionSequenceVO vo = null;
    UpdateWorkInstructionUI parentUI = null;
    NoMouseWheelScrollPane scroll = new NoMouseWheelScrollPane();
    JTextArea txtContent = new JTextArea();
    String seqNumber = null;
    MiscDocAgent agent = new MiscDocAgent();
    WorkInstructionPictureVO pic = new WorkInstructionPictureVO();

    public UpdateWorkInstructionSequencePane(UpdateWorkInstructionUI parent) {
        parentUI = parent;
        init();
    }

    /**
     * Builds the component tree. The tab panel p holds mainPane in the centre and the remove
     * button column on the east, separated by a vertical separator. mainPane's north topPane has
     * three grid rows: averages, estimated setup and hours side by side, then tool and work
     * center. The description scroll sits in the centre, the picture panel to the south and the
     * status combos to the east.
     */
    private void init() {
        picturePane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        comboPane.setLayout(new TableLayout(5, 10));
        p.setLayout(new BorderLayout(10, 10));
        p.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        sep.setOrientation(SwingConstants.VERTICAL);
        txtEstHours.setEditable(true);
        txtEstHours.setHorizontalAlignment(SwingConstants.RIGHT);
        gridLayout4.setColumns(1);
        gridLayout4.setRows(2);
        gridLayout4.setVgap(10);
        gridLayout5.setColumns(1);
        gridLayout5.setRows(2);
        gridLayout5.setVgap(10);
        lbStatus.setText(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.Status"));
        lbSpecialProcess.setText(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.SpecialProcess"));
        txtEstSetUp.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAvgHours.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAvgSetup.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEstSetUp.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEstSetUpM.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEstSetUpS.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEstHours.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEstHoursM.setHorizontalAlignment(SwingConstants.RIGHT);
        txtEstHoursS.setHorizontalAlignment(SwingConstants.RIGHT);
        txtContent.setWrapStyleWord(true);
        txtContent.setRows(4);
        txtContent.setLineWrap(true);
        txtContent.setText("");
        txtContent.setBorder(null);
        txtContent.setEditable(true);

        p.add(operationButtonPane, BorderLayout.EAST);
        btnRemove.setText(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.Remove"));
        btnRemove.setToolTipText(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.Removethisworkinstruction"));
        operationButtonPane.add(buttonPane, BorderLayout.CENTER);
        // The only tab added to this tabbed pane, titled "p".
        add(p, "p");
        buttonPane.add(btnRemove);
        operationButtonPane.add(sep, BorderLayout.WEST);
        p.add(mainPane, BorderLayout.CENTER);
        mainPane.add(topPane, BorderLayout.NORTH);

        toolWorkCenterPane.add(toolMasterPane, "0,0");
        toolWorkCenterPane.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.WorkCenter"))), "1,0");
        toolWorkCenterPane.add(txtWorkCenter, "2,0");
        topPane.add(avgPane, null);

        estHoursPane.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstHrs"))), "0,0");
        estHoursPane.add(txtEstHours, "1,0");
        estHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Hour")), "2,0");
        estHoursPane.add(txtEstHoursM, "3,0");
        estHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Minutes")), "4,0");
        estHoursPane.add(txtEstHoursS, "5,0");
        estHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Second")), "6,0");

        JPanel houresPanel = new JPanel(new GridLayout(1, 2, 5, 5));
        houresPanel.add(estSetupPane);
        houresPanel.add(estHoursPane);
        topPane.add(houresPanel, null);

        topPane.add(toolWorkCenterPane, null);
        estSetupPane.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstSetup"))), "0,0");
        estSetupPane.add(txtEstSetUp, "1,0");
        estSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Hour")), "2,0");
        estSetupPane.add(txtEstSetUpM, "3,0");
        estSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Minutes")), "4,0");
        estSetupPane.add(txtEstSetUpS, "5,0");
        estSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Second")), "6,0");

        avgPane.add(avgHoursPane, null);
        avgHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.AvgHrs")), BorderLayout.WEST);
        avgHoursPane.add(txtAvgHours, BorderLayout.CENTER);
        avgPane.add(avgSetupPane, null);
        avgSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.AvgSetup")), BorderLayout.WEST);
        avgSetupPane.add(txtAvgSetup, BorderLayout.CENTER);

        toolMasterPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.ToolMaster")), BorderLayout.WEST);

        toolMasterPane.add(txtToolMaster, BorderLayout.CENTER);

        JPanel scrollPane = new JPanel(new BorderLayout());
        mainPane.add(scrollPane, BorderLayout.CENTER);
        mainPane.add(picturePane, BorderLayout.SOUTH);

        scrollPane.add(scroll, BorderLayout.CENTER);
        scroll.setBorder(null);
        scroll.getViewport().add(txtContent, null);
        mainPane.add(comboPane, BorderLayout.EAST);

        comboPane.add(lbStatus, null);
        comboPane.add(statusCombo, null);
        comboPane.add(lbSpecialProcess, null);
        comboPane.add(specialProcessCombo, null);
        comboPane.add(lbOutsourcing, null);
        comboPane.add(outSourcingCombo, null);
        // Removal always goes through removeCurrent, which asks for confirmation first.
        btnRemove.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                removeCurrent();
            }
        });
    }

    /**
     * A null VO is ignored, leaving the previous VO and field contents in place. Estimates are
     * shown from their stored hour, minute and second parts. Averages are formatted by
     * WorkInstructionSeqItemPane.getTimeString into the read-only fields.
     */
    public void setUIData(WorkInstructionSequenceVO vo) {
        if (vo == null) {
            return;
        }
        this.vo = vo;

        txtAvgHours.setText(WorkInstructionSeqItemPane.getTimeString(vo.getAvgHoursH(), vo.getAvgHoursM(), vo.getAvgHoursS()));
        txtAvgSetup.setText(WorkInstructionSeqItemPane.getTimeString(vo.getAvgSetupH(), vo.getAvgSetupM(), vo.getAvgSetupS()));
        txtContent.setText(vo.getDescription());
        txtEstHours.setText(vo.getEstHoursH() + "");
        txtEstHoursM.setText(vo.getEstHoursM() + "");
        txtEstHoursS.setText(vo.getEstHoursS() + "");
        txtEstSetUp.setText(vo.getEstSetupH() + "");
        txtEstSetUpM.setText(vo.getEstSetupM() + "");
        txtEstSetUpS.setText(vo.getEstSetupS() + "");
        txtToolMaster.setText(vo.getToolNumber());
        statusCombo.setSelectedItem(vo.getStatus());
        specialProcessCombo.setSelectedItem(vo.getSpecialProcess());
        txtWorkCenter.setText(vo.getWorkCenter());
        outSourcingCombo.setSelectedItem(vo.getOutSourcing());
    }

    /**
     * Text fields are trimmed first, and every number passes through ClientUtil.getStringNumber;
     * its result must parse as a BigDecimal, otherwise the constructor throws
     * NumberFormatException. Minutes are divided by 60 and seconds by 3600 at 8 decimal places,
     * rounding half up, then added to the whole hours. For example, 0 h, 90 min and 0 s gives
     * 1.50000000 hours, which is stored as H=1, M=30, S=0, so the stored parts are always
     * normalised from the decimal total.
     */
    public void setVOProperties() {
        ClientUtil.trimWindowTextFields(this);
        String estHours = txtEstHours.getText();
        BigDecimal estHoursM = new BigDecimal(ClientUtil.getStringNumber(txtEstHoursM.getText()));
        estHoursM = (estHoursM == BigDecimal.ZERO) ? BigDecimal.ZERO : estHoursM.divide(new BigDecimal(60), 8, BigDecimal.ROUND_HALF_UP);
        BigDecimal estHoursS = new BigDecimal(ClientUtil.getStringNumber(txtEstHoursS.getText())).divide(new BigDecimal(3600), 8, BigDecimal.ROUND_HALF_UP);
        String estSetUp = txtEstSetUp.getText();
        BigDecimal estSetUpM = new BigDecimal(ClientUtil.getStringNumber(txtEstSetUpM.getText()));
        estSetUpM = (estSetUpM == BigDecimal.ZERO) ? BigDecimal.ZERO : estSetUpM.divide(new BigDecimal(60), 8, BigDecimal.ROUND_HALF_UP);
        BigDecimal estSetUpS = new BigDecimal(ClientUtil.getStringNumber(txtEstSetUpS.getText())).divide(new BigDecimal(3600), 8, BigDecimal.ROUND_HALF_UP);
        BigDecimal esth = new BigDecimal(ClientUtil.getStringNumber(estHours)).add(estHoursM).add(estHoursS);
        BigDecimal setup = new BigDecimal(ClientUtil.getStringNumber(estSetUp)).add(estSetUpM).add(estSetUpS);
        vo.setDescription(txtContent.getText());
        vo.setEstHours(esth);
        vo.setEstSetup(setup);
        // Each combo must have a selection, since toString is called on the selected item
        // directly.
        vo.setSpecialProcess(specialProcessCombo.getSelectedItem().toString());
        vo.setStatus(statusCombo.getSelectedItem().toString());
        vo.setWorkCenter(txtWorkCenter.getText());
        vo.setToolNumber(txtToolMaster.getText());
        vo.setOutSourcing(outSourcingCombo.getSelectedItem().toString());
        // The parts are derived from the summed decimal hours rather than copied from the fields,
        // so minute or second entries of 60 or more carry into the higher unit.
        vo.setEstHoursH(getH(esth));
        vo.setEstHoursM(getM(esth));
        vo.setEstHoursS(getS(esth));
        vo.setEstSetupH(getH(setup));
        vo.setEstSetupM(getM(setup));
        vo.setEstSetupS(getS(setup));
    }

    /**
     * Nothing happens unless the user confirms with OK, or when the parent has no VO or this pane
     * holds none. The sequence is removed from the parent's list before the parent clears its pane
     * and rebuilds every sequence pane from wiVO, so the deleted one is not recreated; revalidate
     * then re-lays out the rebuilt panes.
     */
    public void removeCurrent() {
        if (CommonUI.showWarningConfirm(this,
                ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.Areyousuretodelete"),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            wiVO = parentUI.getVO();
            if (wiVO == null || vo == null) {
                return;
            }
            wiVO.getSequences().remove(vo);
            parentUI.pane.removeAll();
            parentUI.setSequencesData(wiVO);
            parentUI.pane.revalidate();
        }
    }

    public void setSeq(String seqNumber) {
        this.seqNumber = seqNumber;
    }

    public String getSeq() {
        return this.seqNumber;
    }

    /**
     * Reports a fixed preferred width of 100 while keeping the height computed by the superclass,
     * so long content does not widen the preferred size.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.width = 100;
        return size;
    }

    /**
     * intValue drops the fraction, e.g. 1.75 hours gives 1.
     */
    private int getH(BigDecimal hours) {
        return hours.intValue();
    }

    /**
     * Converts the fractional hour to minutes, subtracts the minutes chosen by getM and turns the
     * absolute gap into rounded seconds. For 1.2525 hours the fraction gives 15.15 minutes, getM
     * returns 15, and 0.15 × 60 = 9 seconds.
     */
    private int getS(BigDecimal hours) {
        double value = hours.doubleValue();
        double minutes = (value - Math.floor(value)) * 60;
        double seconds = Math.abs(minutes - this.getM(hours)) * 60;

        return (int) Math.round(seconds);
    }

    /**
     * Returns the minutes in the fractional hour, normally rounded to nearest. For 0.26 hours, the
     * 15.6 minutes would round up by 0.4 minutes (24 s), so 15 is returned and getS supplies 36
     * seconds. When the fraction lies within a second below a whole hour, this returns 60.
     */
    private int getM(BigDecimal hours) {
        double value = hours.doubleValue();
        double minutes = (value - Math.floor(value)) * 60;
        // Round down when rounding up would overshoot by more than a second
        if (minutes < Math.round(minutes) && (Math.round(minutes) - minutes) * 60 > 1) {
            return (int) Math.floor(minutes);
        }
        return (int) Math.round(minutes);
    }
}
