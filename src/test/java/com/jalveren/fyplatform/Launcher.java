package com.jalveren.fyplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way Android does and prints what the script side received. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        Script.launch();
        for (String line : Script.received()) {
            System.out.println(line);
        }
    }
}
