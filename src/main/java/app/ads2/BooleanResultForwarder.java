/*
 * Passes its Boolean argument unchanged to the next function and returns the unit result. Both
 * branch values take the same path.
 */
package app.ads2;

import common.UnitResult;

import functions.LambdaFunction;

public final class BooleanResultForwarder implements LambdaFunction {
    public final int branch;
    public final LambdaFunction next;

    public BooleanResultForwarder(int branch, LambdaFunction next) {
        this.branch = branch;
        this.next = next;
    }

    @Override // LambdaFunction
    public final Object invoke(Object obj) {
        Object unitResult = UnitResult.INSTANCE;
        int branch = this.branch;
        LambdaFunction next = this.next;
        // A non-Boolean argument fails at this cast, and a null fails at the unboxing below, so
        // next is not invoked.
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        switch (branch) {
            case 0:
                next.invoke(bool);
                return unitResult;
            default:
                next.invoke(bool);
                return unitResult;
        }
    }
}
