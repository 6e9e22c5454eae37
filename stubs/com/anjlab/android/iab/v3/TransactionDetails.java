/*
 * Stand-in for the in-app billing library's TransactionDetails: the stand-in BillingProcessor
 * never completes a purchase, so no details are ever made.
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
