/*
 * Swing applet for a timed typing test: Generate picks one of five fixed passages at random, shows
 * it in the left area and starts a clock thread, and Finish compares the right-hand area against
 * the passage. The clock thread posts display to the event dispatch thread about once a second,
 * and display advances strmin and strsec and writes them to the two timer fields. On an exact
 * match Finish turns that clock into minutes, divides the passage's fixed word count and its
 * non-space character count by it, and reports the rates and a rating band in dialogs. Try Again
 * clears the texts and counters and stops the clock by nulling timethread.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class typingtutor extends JApplet implements ActionListener, Runnable {
    JPanel p1;
    /**
     * Identifies the running clock thread; volatile so the loop in run sees a change made by a
     * button handler on the event thread.
     */
    volatile Thread timethread;
    /**
     * Elapsed minutes and seconds of the current test, advanced only by display and zeroed by
     * Generate and Try Again.
     */
    int strmin, strsec;
    JTextArea ta1, ta2;
    JTextField t1, t2;
    JLabel l1;
    JButton generate, finish, reset;
    Random random;
    /**
     * data is the current target passage; nospace is a marker string built from it, with '*' at
     * each space and ' ' elsewhere, used to count spaces.
     */
    String data = new String(" "), nospace;
    GridBagLayout gb;
    GridBagConstraints gbc;
    String starttext = new String("Press the generate button to generate a text and type it exactly in the other textbox and press finish");
    float starttime, stoptime;
    /**
     * words is the fixed word count of the chosen passage and ch its length without spaces; both
     * feed the rates in Finish.
     */
    int words, speed, ch;
    /**
     * Counts the spaces in the passage while ch is derived; the loops only add to it, so Generate
     * must zero it first.
     */
    int v = 0;

    /**
     * Called by the applet container to build the panel: two bordered, word-wrapping text areas,
     * two timer fields, a label and three buttons that all share this as their action listener.
     */
    public void init() {
        gb = new GridBagLayout();
        gbc = new GridBagConstraints();
        p1 = (JPanel) getContentPane();
        p1.setLayout(gb);
        p1.setBackground(Color.white);
        Border border = BorderFactory.createLineBorder(Color.black, 3);
        Border border1 = BorderFactory.createLineBorder(Color.red, 2);
        l1 = new JLabel("Timer:");
        ta1 = new JTextArea(11, 22);
        ta2 = new JTextArea(11, 22);
        t1 = new JTextField(2);
        t2 = new JTextField(2);
        generate = new JButton("Generate");
        finish = new JButton("Finish");
        reset = new JButton("Try Again");
        Font myfont = new Font("Times New Roman", Font.BOLD, 12);
        Font myfont1 = new Font("Times New Roman", Font.BOLD, 12);
        ta1.setFont(myfont);
        ta2.setFont(myfont);
        // The passage area is disabled so it only shows text, while ta2 stays enabled for typing.
        ta1.setEnabled(false);
        ta1.setWrapStyleWord(true);
        ta2.setWrapStyleWord(true);
        ta1.setLineWrap(true);
        ta2.setLineWrap(true);
        ta1.setText(starttext);
        ta1.setBorder(border);
        ta2.setBorder(border);
        t1.setBorder(border1);
        t2.setBorder(border1);
        l1.setBorder(border1);
        t1.setFont(myfont1);
        t2.setFont(myfont1);
        // The timer fields are disabled, so only display writes them and Finish can parse them as
        // whole numbers.
        t1.setEnabled(false);
        t2.setEnabled(false);
        strmin = 0;
        strsec = 0;
        reset.addActionListener(this);
        finish.addActionListener(this);
        generate.addActionListener(this);
        // gbc is reused for every component because setConstraints stores a copy of it. Only the
        // relative order of the gridx and gridy values matters, since rows and columns with no
        // component take no space.
        gbc.anchor = gbc.CENTER;
        gbc.gridx = 1;
        gbc.gridy = 1;
        gb.setConstraints(l1, gbc);
        p1.add(l1);
        gbc.anchor = gbc.CENTER;
        gbc.gridx = 2;
        gbc.gridy = 1;
        gb.setConstraints(t1, gbc);
        p1.add(t1);
        gbc.anchor = gbc.CENTER;
        gbc.gridx = 3;
        gbc.gridy = 1;
        gb.setConstraints(t2, gbc);
        p1.add(t2);
        gbc.anchor = gbc.NORTHWEST;
        gbc.gridx = 1;
        gbc.gridy = 10;
        gb.setConstraints(ta1, gbc);
        p1.add(ta1);
        gbc.anchor = gbc.NORTHWEST;
        gbc.gridx = 30;
        gbc.gridy = 10;
        gb.setConstraints(ta2, gbc);
        p1.add(ta2);
        gbc.anchor = gbc.CENTER;
        gbc.gridx = 1;
        gbc.gridy = 30;
        gb.setConstraints(generate, gbc);
        p1.add(generate);
        gbc.anchor = gbc.CENTER;
        gbc.gridx = 10;
        gbc.gridy = 30;
        gb.setConstraints(finish, gbc);
        p1.add(finish);
        gbc.anchor = gbc.CENTER;
        gbc.gridx = 30;
        gbc.gridy = 30;
        gb.setConstraints(reset, gbc);
        p1.add(reset);
    }

    /**
     * Dispatches on the button that fired; all three blocks run on the event dispatch thread and
     * share the counters and passage fields with display.
     */
    public void actionPerformed(ActionEvent evt) {
        Object obj = evt.getSource();

        if (obj == generate) {
            ta2.setEnabled(true);
            ta2.requestFocus();
            strmin = 0;
            strsec = 0;
            // nospace and v are reset because the loops below append to and count onto them;
            // without this a second Generate would carry over the previous passage's spaces and
            // make ch too small.
            nospace = "";
            v = 0;
            // The timer loop in run keeps going while timethread is the thread running it; a new
            // thread or null in the field is what stops it.
            timethread = new Thread(this);
            timethread.start();
            random = new Random();
            // nextInt(50) yields 0 to 49, so each of the five branches covers ten values and each
            // passage is equally likely.
            int j = random.nextInt(50);
            if (j >= 0 && j < 10) {
                data = "The quick brown fox jumps over the lazy dog. Why? Is it because it " +
                        "doesn't know how to walk properly?";
                // The word count is a fixed number for this passage, not derived from data, so
                // changing the text means changing this count too.
                words = 20;
                // Marks each space as '*' and every other character as ' ', then counts the marks;
                // for "ab c", nospace becomes "  * ", v is 1 and ch is 4 - 1 = 3.
                for (int i = 0; i < data.length(); i++) {
                    char c = data.charAt(i);
                    char replacement = ' ';
                    if (c == ' ') {
                        replacement = '*';
                    }
                    nospace = nospace + replacement;
                }
                for (int i = 0; i < nospace.length(); i++) {
                    char c = nospace.charAt(i);
                    if (c == '*') {
                        v++;
                    }
                }
                ch = data.length() - v;
                ta1.setText(data);
            } else if (j >= 10 && j < 20) {
                data = "Newton's third law of motion states that for every action there is " +
                        "an equal and opposite reaction. This law is applied to full effect " +
                        "in the propulsion of a rocket.";
                words = 30;
                for (int i = 0; i < data.length(); i++) {
                    char c = data.charAt(i);
                    char replacement = ' ';
                    if (c == ' ') {
                        replacement = '*';
                    }
                    nospace = nospace + replacement;
                }
                for (int i = 0; i < nospace.length(); i++) {
                    char c = nospace.charAt(i);
                    if (c == '*') {
                        v++;
                    }
                }
                ch = data.length() - v;
                ta1.setText(data);
            } else if (j >= 20 && j < 30) {
                data = "The .NET class framework consists of a class library that works with " +
                        "any .NET language, such as Visual Basic .NET and c#. This class library" +
                        " is built on the object-oriented nature of the runtime.";
                words = 34;
                for (int i = 0; i < data.length(); i++) {
                    char c = data.charAt(i);
                    char replacement = ' ';
                    if (c == ' ') {
                        replacement = '*';
                    }
                    nospace = nospace + replacement;
                }
                for (int i = 0; i < nospace.length(); i++) {
                    char c = nospace.charAt(i);
                    if (c == '*') {
                        v++;
                    }
                }
                ch = data.length() - v;
                ta1.setText(data);
            } else if (j >= 30 && j < 40) {
                data = "It provides classes that can be used in the code to accomplish a range " +
                        "of common programming tasks, such as string management, data collection," +
                        " database connectivity, and fole access.";
                words = 29;

                for (int i = 0; i < data.length(); i++) {
                    char c = data.charAt(i);
                    char replacement = ' ';
                    if (c == ' ') {
                        replacement = '*';
                    }
                    nospace = nospace + replacement;
                }
                for (int i = 0; i < nospace.length(); i++) {
                    char c = nospace.charAt(i);
                    if (c == '*') {
                        v++;
                    }
                }
                ch = data.length() - v;
                ta1.setText(data);
            } else if (j >= 40 && j <= 50) {
                data = "The javax.swing package provides an integrated set of classes to " +
                        "manage user interface components such as windows, dialog boxes, lists, " +
                        "buttons, checkboxes, menus, scrollbars, and textboxes.";
                words = 26;
                // Gets the same non-space count directly by deleting spaces, so this branch leaves
                // nospace and v untouched.
                ch = data.replace(" ", "").length();
                ta1.setText(data);
            }
        }
        if (obj == reset) {//resets all the text by setting it to default, null, or 0
            // With the field null, the loop in run fails its identity check on its next pass, so
            // the clock stops within about a second; ta2 stays enabled.
            timethread = null;
            ta1.setText(starttext);
            ta2.setText("");
            t1.setText("");
            t2.setText("");
            strmin = 0;
            strsec = 0;
            speed = 0;
        }
        if (obj == finish) {
            String data1 = ta1.getText();
            String typedtext = ta2.getText();
            String mi = t1.getText();
            String se = t2.getText();
            // Finish reads the minute and second counts back from the timer fields; before the
            // first tick, or after Try Again, they are empty and count as 0.
            int mins = mi.isEmpty() ? 0 : Integer.parseInt(mi);
            float secs = se.isEmpty() ? 0 : Integer.parseInt(se);
            // Minutes come from the timer field and seconds from the strsec counter; for example,
            // a field showing 1 with strsec at 30 gives 90 seconds, which becomes 1.5 minutes.
            float minu = mins * 60;
            float timefinal = minu + strsec;//convert the mins-sec to all sec and finally in mins in 0.xx in float
            timefinal = (timefinal / 60);
            // Only an exact match, including case, spacing and punctuation, counts as finished;
            // otherwise the timer keeps running and the text can still be corrected.
            if (data1.equals(typedtext)) {
                ta2.setEnabled(false);
                timethread = null;
                // Rates are per minute: a 20-word passage finished in 1.5 minutes gives about
                // 13.33 words per minute. If timefinal is 0, the float division yields Infinity
                // instead of throwing.
                float speed1 = words / timefinal;
                float chs = ch / timefinal;
                int l;
                // The cast truncates toward zero, so 40.9 becomes 40 and falls in the middle band.
                l = (int) speed1;
                JOptionPane.showMessageDialog(null, "Your Typing Speed(per minute) is::" + String.valueOf(speed1) + "words/minute");
                JOptionPane.showMessageDialog(null, "Rounded figure(Approximate)::   " + l);
                JOptionPane.showMessageDialog(null, "Your speed is " + String.valueOf(chs) + " characters/minute)");
                // The bands on the truncated rate are up to 25, 26 to 40, and above 40, which
                // together cover every int value.
                if (l <= 25) {
                    JOptionPane.showMessageDialog(null, "You must improve your typing speed");
                } else if (l > 25 && l <= 40) {
                    JOptionPane.showMessageDialog(null, "Congratulations!!!!!     You have a normal typing speed");
                } else if (l > 40) {
                    JOptionPane.showMessageDialog(null, "Excellent!!!!!!   Your Typing speed is Excellent");
                }
            } else {
                // On a mismatch the clock and ta2 are left as they are, so the user can correct
                // the text and press Finish again.
                JOptionPane.showMessageDialog(null, "There is an error in the typedtext");
            }
        }

    }

    /**
     * Body of the clock thread started by Generate. It posts a tick before each sleep, so the
     * first tick lands at once and the seconds field reads 1 right after Generate.
     */
    public void run() {
        // Each pass advances the displayed clock by one second, so the shown time drifts if
        // sleep takes longer.
        while (timethread == Thread.currentThread()) {
            // Only display touches the Swing fields, and it is queued onto the event thread
            // instead of being called from this thread.
            SwingUtilities.invokeLater(this::display);
            try {
                // sleep is static and always pauses the current thread, so calling it through
                // timethread throws no NullPointerException even if the field was just nulled.
                timethread.sleep(1000);

            } catch (InterruptedException e) {
                // An interrupt does not stop the loop; only clearing or replacing timethread does.
                getAppletContext().showStatus("Thread interrupted");
            }
        }
    }

    /**
     * Advances the clock by one second and carries into minutes at 60, so the seconds stay between
     * 0 and 59; for example, 2:59 becomes 3:00.
     */
    public void display() {
        strsec++;
        if (strsec == 60) {
            strmin = strmin + 1;
            strsec = 0;
        }
        // run posts this to the event dispatch thread, where the buttons also set the counters.
        t1.setText(String.valueOf(strmin));
        t2.setText(String.valueOf(strsec));

    }

    /**
     * Run as a plain program, it only prints two lines; the interface is built only when an applet
     * container calls init.
     */
    public static void main(String[] args) {
        System.out.println("Created by Jordan Vale");
        System.out.println("Please run this as an applet");
    }
}
