// Stands in for the Google Mobile Ads SDK's background executors (obfuscated name m3.b90); here they run on the calling thread.
package m3;

import java.util.concurrent.Executor;

public class b90 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
