// Part of the stand-in for the UPI payment library (see EasyUpiPayment).
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    SUCCESS, FAILURE, SUBMITTED
}
