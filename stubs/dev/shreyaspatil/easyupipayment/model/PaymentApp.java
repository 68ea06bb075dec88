// Part of the stand-in for the UPI payment library (see EasyUpiPayment).
package dev.shreyaspatil.easyupipayment.model;

public enum PaymentApp {
    GOOGLE_PAY, PHONE_PE, PAYTM
}
