/*
 * Console draft of a typing prompt: run prints a fixed text and a Type: prompt, then reads one
 * line from standard input and keeps its first character in key.
 */
package model;

import java.util.Scanner;

public class Test {
    String sentence;
    char key;
    /**
     * The scanner wraps System.in for the object's lifetime, and nextLine blocks until a line
     * ends.
     */
    Scanner scanner = new Scanner(System.in);

    public static void main(String[] args) {
        new Test("Hello, it's me\nI was wondering if after all these years you'd like to meet\n").run();
    }

    public Test(String sentence){
        this.sentence = sentence;
    }

    public void run(){
        showMenu();
        // Enter alone gives an empty line, read as the key '\n'.
        String line = scanner.nextLine();
        key = line.isEmpty() ? '\n' : line.charAt(0);
    }

    public void compareText(){

    }

    public void showMenu(){
        System.out.print("Text: ");
        System.out.println("Hello, it's me\nI was wondering if after all these years " +
                "you'd like to meet\n");
        System.out.print("Type: ");
    }

}
