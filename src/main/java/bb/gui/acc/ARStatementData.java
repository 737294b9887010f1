/*
 * Holds the inputs for printing one accounts-receivable statement: a customer id, two untyped
 * collections and a print type, with plain getters and setters and no checks. The age constants
 * also serve as inclusive day limits for aging buckets: the AP aging view compares day counts
 * against One, Thirty, Sixty and Ninety, in that order.
 */
package bb.gui.acc;

import java.util.Collection;

@SuppressWarnings("unchecked")
public class ARStatementData {

    /**
     * Default print type used by the three-argument constructor; it is not one of the aging day
     * limits.
     */
    public static final int All = 100;
    public static final int Current = 0;
    public static final int One = 1;
    public static final int Thirty = 31;
    public static final int Sixty = 61;
    public static final int Ninety = 91;  // its really 91 days


    private String id;
    private Collection result;
    private Collection money;
    /**
     * Both constructors overwrite it.
     */
    private int printType = All;


    public ARStatementData(String id, Collection result, Collection money) {
        this(id, result, money, All);
    }

    public ARStatementData(String id, Collection result, Collection money, int printType) {
        this.id = id;
        this.result = result;
        this.money = money;
        this.printType = printType;
    }

    /**
     * Returns the customer for which this statement should be printed
     */
    public String getId() {
        return id;
    }

    public void setId(String i) {
        id = i;
    }

    public Collection getMoney() {
        return money;
    }

    public void setMoney(Collection money) {
        this.money = money;
    }

    public Collection getResult() {
        return result;
    }

    public void setResult(Collection result) {
        this.result = result;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int pt) {
        printType = pt;
    }

}
