/*
 * Exercises the Swing typing tutor through its buttons. Generate shows a text and starts a clock
 * thread, Finish checks the typed text and reports in message dialogs, and Try Again restores the
 * start text. Clicks run through invokeAndWait so state is settled before assertions. Finish is
 * posted with invokeLater because its modal dialogs hold the event thread until the helpers find
 * and hide them. Tests end the clock by clearing timethread, which teardown also does.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Drives the applet as its host does: new typingtutor(), init(), then the buttons. Needs a display. */
class typingtutorTest {
    typingtutor tutor;

    @BeforeEach
    void initApplet() throws Exception {
        tutor = new typingtutor();
        // init builds Swing components, so it runs on the event thread, as a host would call it.
        SwingUtilities.invokeAndWait(tutor::init);
    }

    @AfterEach
    void stopClock() {
        // Clearing the field is how these tests end the clock thread, as the joins after the same
        // step show.
        tutor.timethread = null;
    }

    @Test
    void generateShowsATextAndStartsTheClock() throws Exception {
        click(tutor.generate);

        assertNotEquals(tutor.starttext, tutor.ta1.getText());
        assertEquals(tutor.data, tutor.ta1.getText());
        assertTrue(tutor.ta2.isEnabled());
        // Waiting for two successive values shows the clock is advancing, not just initialised.
        waitFor(() -> "1".equals(tutor.t2.getText()));
        waitFor(() -> "2".equals(tutor.t2.getText()));
        assertEquals("0", tutor.t1.getText());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "25 | 100 | 1 | 0  | 25.0 | 25 | 100.0 | You must improve your typing speed",
            "39 | 150 | 1 | 30 | 26.0 | 26 | 100.0 | Congratulations!!!!!     You have a normal typing speed",
            "41 | 100 | 1 | 0  | 41.0 | 41 | 100.0 | Excellent!!!!!!   Your Typing speed is Excellent"})
    void finishWithTheExactTextReportsTheSpeedAndARating(int words, int ch, int min, int sec, String speed,
            int rounded, String chars, String rating) throws Exception {
        click(tutor.generate);
        // The clock is stopped and joined first so it cannot overwrite the fixed time values set
        // below.
        Thread clock = tutor.timethread;
        tutor.timethread = null;
        clock.join();
        // Fixed counts and time make the report deterministic, e.g. 39 words over 1 min 30 s gives
        // 26.0 words/minute, and 150 over the same 1.5 min gives the expected 100.0
        // characters/minute.
        SwingUtilities.invokeAndWait(() -> {
            tutor.words = words;
            tutor.ch = ch;
            tutor.strmin = min;
            tutor.strsec = sec;
            tutor.t1.setText(String.valueOf(min));
            tutor.t2.setText(String.valueOf(sec));
            // Copying the shown text into the typing area makes the comparison an exact match.
            tutor.ta2.setText(tutor.ta1.getText());
        });

        assertEquals(List.of("Your Typing Speed(per minute) is::" + speed + "words/minute",
                "Rounded figure(Approximate)::   " + rounded,
                "Your speed is " + chars + " characters/minute)",
                rating), finish(4));
        assertFalse(tutor.ta2.isEnabled());
    }

    @Test
    void finishWithAWrongTextShowsTheErrorAndTheTextCanStillBeCorrected() throws Exception {
        click(tutor.generate);
        waitFor(() -> !tutor.t2.getText().isEmpty());
        SwingUtilities.invokeAndWait(() -> tutor.ta2.setText("The quick brown"));

        // A partial text must yield a single error dialog and leave the typing area editable.
        assertEquals(List.of("There is an error in the typedtext"), finish(1));
        assertTrue(tutor.ta2.isEnabled());
        int shown = tutor.strsec;
        // The clock keeps running after an error, so the seconds value must rise past the one read
        // here.
        waitFor(() -> tutor.strsec > shown);
    }

    @Test
    void tryAgainRestoresTheStartTextAndStopsTheClock() throws Exception {
        click(tutor.generate);
        waitFor(() -> !tutor.t2.getText().isEmpty());
        SwingUtilities.invokeAndWait(() -> tutor.ta2.setText("The quick"));
        // The thread is captured before the reset so the test can still join it after Try Again
        // runs.
        Thread clock = tutor.timethread;

        click(tutor.reset);
        // A bounded join makes the test fail instead of hanging if the clock ignores the reset.
        clock.join(3000);

        assertFalse(clock.isAlive());
        assertEquals(tutor.starttext, tutor.ta1.getText());
        assertEquals("", tutor.ta2.getText());
        assertEquals("", tutor.t1.getText());
        assertEquals("", tutor.t2.getText());
    }

    @Test
    void aSecondGenerateStopsTheFirstClock() throws Exception {
        click(tutor.generate);
        Thread first = tutor.timethread;
        click(tutor.generate);

        // The second Generate must let the first thread end while a new one keeps running.
        first.join(3000);
        assertFalse(first.isAlive());
        assertTrue(tutor.timethread.isAlive());
    }

    @Test
    void everyTextCountsItsCharactersWithoutSpaces() throws Exception {
        Set<String> seen = new HashSet<>();
        // Generation varies, so up to 200 clicks are tried until five distinct texts are seen;
        // fewer within 200 fails the last assertion.
        for (int i = 0; i < 200 && seen.size() < 5; i++) {
            click(tutor.generate);
            seen.add(tutor.data);
            // The counter must equal the text's length without spaces, e.g. "ab cd" gives 4; the
            // text doubles as the failure message.
            assertEquals(tutor.data.replace(" ", "").length(), tutor.ch, tutor.data);
        }
        assertEquals(5, seen.size());
    }

    static void click(JButton button) throws Exception {
        // doClick runs the listeners synchronously, so this returns only after the button's
        // handler has finished.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /** Presses Finish and reads and closes the message dialogs that it shows, in order. */
    List<String> finish(int dialogs) throws Exception {
        // invokeLater is used because the handler blocks inside a modal dialog, and waiting for it
        // here would never return.
        SwingUtilities.invokeLater(tutor.finish::doClick);
        List<String> messages = new ArrayList<>();
        while (messages.size() < dialogs) {
            // Each dialog is found by polling, its message is read from the option pane at
            // content-pane index 0, and then it is hidden, which lets the handler show the next
            // one.
            waitFor(() -> showingDialog() != null);
            JDialog dialog = showingDialog();
            messages.add(String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage()));
            SwingUtilities.invokeAndWait(() -> dialog.setVisible(false));
        }
        return messages;
    }

    static JDialog showingDialog() {
        for (Window window : Window.getWindows()) {
            // Hidden dialogs from earlier calls stay in getWindows, hence the isShowing check; the
            // method returns null when none is visible.
            if (window instanceof JDialog && window.isShowing()) {
                return (JDialog) window;
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is polled up to 500 times at 10 ms, about five seconds, then checked once
        // more so a timeout fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean(), "timed out");
    }
}
