package app.ads2;

import functions.LambdaFunction;

/**
 * Receives the result of consuming a purchase (a BillingResult).
 */
public interface ConsumeResultCallback extends LambdaFunction {
}
