package html.analysis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Every frame using this listener shuts down the whole JVM.
 */
public class ExitListener extends WindowAdapter {

  public void windowClosing(WindowEvent event) {

    // Closing the window ends the program
    System.exit(0);
  }
}
