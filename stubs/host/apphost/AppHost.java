package apphost;

import com.nortafen.shop.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the Android host (not a test): run by {@link RunApp} under Robolectric. Opens
 * SplashActivity as a phone would, then reads the user's actions, one a line, from the file named
 * by the system property host.actions (or standard input), and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppHost {

    private static final Pattern ACTION = Pattern.compile("(\\w+)\\s*(\"[^\"]*\"|\\S+)?\\s*(.*)");

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver();
        d.start(SplashActivity.class);
        System.out.print(d.screen());
        String file = System.getProperty("host.actions", "");
        BufferedReader in = new BufferedReader(file.isEmpty() ? new InputStreamReader(System.in, "UTF-8") : new FileReader(file));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            Matcher m = ACTION.matcher(line);
            m.matches();
            String arg = m.group(2) == null ? "" : m.group(2);
            String rest = m.group(3);
            try {
                switch (m.group(1)) {
                    case "type": d.type(arg, rest); break;
                    case "click":
                        if (arg.startsWith("\"")) d.clickText(arg.substring(1, arg.length() - 1));
                        else d.click(arg);
                        break;
                    case "item": d.item(arg, Integer.parseInt(rest)); break;
                    case "hold": d.hold(arg); break;
                    case "pick": d.pick(arg, rest); break;
                    case "link": d.link(arg.replace("\"", "")); break;
                    case "push":
                        if (arg.equals("click")) d.pushClick(rest);
                        else if (arg.equals("message")) d.pushMessage(rest);
                        else System.out.println("unknown push: " + arg);
                        break;
                    case "back": d.back(); break;
                    case "restart": d.restart(SplashActivity.class); break;
                    case "wait": d.await(); break;
                    case "shot": d.shot(arg); break;
                    case "put": Gallery.put(arg, rest); break;
                    default: System.out.println("unknown action: " + m.group(1));
                }
            } catch (Exception e) {
                System.out.println("action failed: " + e);
            }
            System.out.print(d.screen());
        }
        d.server.stop();
    }
}
