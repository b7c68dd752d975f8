package com.galvanex.sino.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * README's start command: the app on a phone under Robolectric. Prints the first screen, then reads
 * one action a line from standard input and prints the screen after each (see Phone).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        System.out.print(phone.launch());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            String screen;
            try {
                screen = phone.act(line);
            } catch (RuntimeException e) {
                screen = "error: " + e + "\n" + phone.screen();
            }
            if (screen == null) break;
            System.out.print(screen);
        }
    }
}
