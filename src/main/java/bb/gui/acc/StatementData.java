/*
 * Carries everything needed to print one statement: the id of a customer or bill-to, how that id
 * is to be read, the currency, separate AR and prepayment result and money collections, a print
 * type and an as-of date. The four constructors differ only in whether idType and printType are
 * passed in. When they are not, idType falls back to IDType.CUSTOMER and printType to All. Nothing
 * is validated, and any field can be replaced through its setter.
 */
package bb.gui.acc;

import java.util.Collection;
import java.util.Date;

@SuppressWarnings("unchecked")
public class StatementData {

    public static final int All = 100;
    public static final int Current = 0;
    public static final int One = 1;
    public static final int Thirty = 31;
    public static final int Sixty = 61;
    public static final int Ninety = 91;  // its really 91 days


    /**
     * String tags for getIdType, telling whether getId names a customer or a bill-to.
     */
    public static class IDType {
        public static final String CUSTOMER = "CUSTOMER";
        public static final String BILLTO = "BILLTO";
    }


    private String id;
    private String currency;
    private Collection arResult;
    private Collection arMoney;
    private Collection prepayResult;
    private Collection prepayMoney;

    private int printType = All;
    /**
     * Kept when a constructor without an idType argument is used.
     */
    private String idType = IDType.CUSTOMER;


    /**
     * Set to the moment the object is created; no constructor takes a date, so only setAsOf
     * changes it.
     */
    private Date asOf = new Date();


    public StatementData(String id, String currency, Collection arResult, Collection arMoney, Collection prepayResult, Collection prepayMoney) {
        // Chains to the constructor without idType, so idType stays CUSTOMER and printType becomes
        // All.
        this(id, currency, arResult, arMoney, prepayResult, prepayMoney, All);
    }

    public StatementData(String id, String idType, String currency, Collection arResult, Collection arMoney, Collection prepayResult, Collection prepayMoney) {
        // Passes All as the print type to the full constructor.
        this(id, idType, currency, arResult, arMoney, prepayResult, prepayMoney, All);
    }

    /**
     * Assigns every field except idType and asOf, which keep their initialiser values.
     */
    public StatementData(String id, String currency, Collection arResult, Collection arMoney, Collection prepayResult, Collection prepayMoney, int printType) {
        this.id = id;
        this.currency = currency;
        this.arResult = arResult;
        this.arMoney = arMoney;
        this.prepayResult = prepayResult;
        this.prepayMoney = prepayMoney;
        this.printType = printType;
    }

    public StatementData(String id, String idType, String currency, Collection arResult, Collection arMoney, Collection prepayResult, Collection prepayMoney, int printType) {
        this.id = id;
        this.idType = idType;
        this.currency = currency;
        this.arResult = arResult;
        this.arMoney = arMoney;
        this.prepayResult = prepayResult;
        this.prepayMoney = prepayMoney;
        this.printType = printType;
    }

    /**
     * Returns the customer or bill to for which this statement should be printed
     * IDType should be set correctly as well (see IDType class).
     */
    public String getId() {
        return id;
    }

    public void setId(String i) {
        id = i;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int pt) {
        printType = pt;
    }

    public Collection getArMoney() {
        return arMoney;
    }

    public void setArMoney(Collection money) {
        arMoney = money;
    }

    public Collection getArResult() {
        return arResult;
    }

    public void setArResult(Collection result) {
        arResult = result;
    }

    public Collection getPrepayMoney() {
        return prepayMoney;
    }

    public void setPrepayMoney(Collection money) {
        prepayMoney = money;
    }

    public Collection getPrepayResult() {
        return prepayResult;
    }

    public void setPrepayResult(Collection result) {
        prepayResult = result;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String c) {
        currency = c;
    }

    public String getIdType() {
        // Returns one of the IDType strings unless a constructor or setIdType stored some other
        // value.
        return idType;
    }

    public void setIdType(String type) {
        idType = type;
    }

    public Date getAsOf() {
        return asOf;
    }

    public void setAsOf(Date d) {
        asOf = d;
    }

}
