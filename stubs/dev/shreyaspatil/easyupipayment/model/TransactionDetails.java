// Part of the stand-in for the UPI payment library (see EasyUpiPayment).
package dev.shreyaspatil.easyupipayment.model;

public class TransactionDetails {
    private final String transactionId, payeeVpa, amount;
    private final TransactionStatus transactionStatus;

    public TransactionDetails(String transactionId, String payeeVpa, String amount, TransactionStatus transactionStatus) {
        this.transactionId = transactionId;
        this.payeeVpa = payeeVpa;
        this.amount = amount;
        this.transactionStatus = transactionStatus;
    }

    /**
     * Here only the status has a getter; the library's class also exposes the id and amount.
     */
    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        return "TransactionDetails{transactionId=" + transactionId + ", payeeVpa=" + payeeVpa + ", amount=" + amount
                + ", transactionStatus=" + transactionStatus + "}";
    }
}
