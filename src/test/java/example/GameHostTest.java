/*
 * Writes a short script to a temp file, points the script property at it and runs GameHost.run
 * with System.out captured, then checks the output for a fragment of each expected answer.
 * System.out is restored in the finally block even if the run throws.
 */
package example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * The host example (README "Start") runs a script and prints what the SDK sends back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostTest {

    @Test
    public void theHostExampleRunsAScriptAndPrintsTheAnswers() throws Exception {
        File script = File.createTempFile("host", ".script");
        script.deleteOnExit();
        // The waits give init and push registration time to finish; the unknown key is expected to
        // return an empty value and a toast.
        Files.write(script.toPath(), Arrays.asList("init", "wait 1500", "event channelCode", "event noSuchKey",
                "push register token1", "wait 1000", "event doExitGame"), StandardCharsets.UTF_8);
        System.setProperty("script", script.getPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            new GameHost().run();
        } finally {
            System.setOut(stdout);
        }
        String printed = out.toString("UTF-8");
        // Several fragments span lines, such as "> event channelCode\nreturn: tw_googleplay", so
        // they also check that each answer follows its command's echo.
        for (String expected : new String[]{"unity: {\"funcName\":\"doInit\"", "game: event_init_success",
                "> event channelCode\nreturn: tw_googleplay", "> event noSuchKey\nreturn: \ntoast: ",
                "push: registered", "> event doExitGame\nreturn: null\ndialog: "}) {
            assertTrue(printed, printed.contains(expected));
        }
    }
}
