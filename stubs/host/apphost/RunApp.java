package apphost;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Part of the Android host (not a test): the run command's entry point. Runs {@link AppHost}
 * under Robolectric; args[0], if given, is the actions file (else actions come from standard input).
 */
public class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("host.actions", args[0]);
        Result r = new JUnitCore().run(AppHost.class);
        for (Failure f : r.getFailures()) System.out.println("host stopped: " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
