/*
 * Feeds model.Test scripted console input and captures what it prints, then checks the shown text,
 * the prompt and the single character kept in key. The real console streams are saved when the
 * test instance is created and restored after each test, so one test's redirection cannot leak
 * into the next.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;

class TestTest {
    final InputStream in = System.in;
    final PrintStream out = System.out;

    @AfterEach
    void restoreConsole() {
        System.setIn(in);
        System.setOut(out);
    }

    @org.junit.jupiter.api.Test
    void runShowsTheTextAndThePromptAndKeepsTheFirstTypedKey() {
        System.setIn(new ByteArrayInputStream("Hello\n".getBytes()));
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        Test test = new Test("Hello, it's me");

        test.run();

        assertEquals("Text: Hello, it's me\nI was wondering if after all these years you'd like to meet\n\nType: ",
                shown.toString());
        // Only the first character of the typed line is kept, so "Hello" yields 'H'.
        assertEquals('H', test.key);
    }

    @org.junit.jupiter.api.Test
    void enterAloneIsReadAsTheEnterKey() {
        // With an empty line, the first byte read is the newline itself.
        System.setIn(new ByteArrayInputStream("\n".getBytes()));
        System.setOut(new PrintStream(new ByteArrayOutputStream()));
        Test test = new Test("Hello, it's me");

        test.run();

        assertEquals('\n', test.key);
    }
}
