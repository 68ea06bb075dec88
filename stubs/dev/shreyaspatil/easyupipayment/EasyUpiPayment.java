// Stand-in for the UPI payment library dev.shreyaspatil.easyupipayment, which the registry here does not serve.
// It holds the members the app calls; no UPI app is reached, so every payment is reported unpaid (FAILURE).
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class EasyUpiPayment {
    private final Builder payment;
    private PaymentStatusListener listener;

    private EasyUpiPayment(Builder payment) {
        this.payment = payment;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    public void removePaymentStatusListener() {
        listener = null;
    }

    /**
     * Reports FAILURE at once on the caller's thread and opens nothing; the library opens a UPI
     * app and reports after it returns.
     */
    public void startPayment() {
        if (listener != null) {
            listener.onTransactionCompleted(new TransactionDetails(payment.transactionId, payment.payeeVpa,
                    payment.amount, TransactionStatus.FAILURE));
        }
    }

    public static class Builder {
        private String payeeVpa, transactionId, amount;

        public Builder(Activity activity) {
        }

        /**
         * Ignores the app, which the library uses to pick the UPI app it opens.
         */
        public Builder with(PaymentApp app) {
            return this;
        }

        public Builder setPayeeVpa(String vpa) {
            payeeVpa = vpa;
            return this;
        }

        public Builder setPayeeName(String name) {
            return this;
        }

        public Builder setTransactionId(String id) {
            transactionId = id;
            return this;
        }

        public Builder setTransactionRefId(String refId) {
            return this;
        }

        public Builder setPayeeMerchantCode(String code) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public EasyUpiPayment build() {
            if (payeeVpa == null || payeeVpa.isEmpty()) {
                throw new IllegalStateException("Payee VPA is missing");
            }
            if (amount == null || amount.isEmpty()) {
                throw new IllegalStateException("Amount is missing");
            }
            return new EasyUpiPayment(this);
        }
    }
}
