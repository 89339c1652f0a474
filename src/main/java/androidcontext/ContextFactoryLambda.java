// Forwards the name the code uses to koin-android's androidContext definitions: kind 0 gives the
// context as the Application, kind 1 as a plain Context.
package androidcontext;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ContextFactoryLambda implements Function2 {
    private final Context context;
    /**
     * Kind 0 and kind 1 give the same object, typed for a different definition.
     */
    private final int kind;

    public ContextFactoryLambda(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The scope and definition parameters are not read. Kind 0 throws ClassCastException when
        // the context is not an Application.
        return kind == 0 ? (Application) context : context;
    }
}
