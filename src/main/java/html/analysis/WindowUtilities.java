package html.analysis;

import javax.swing.UIManager;

/**
 * Settings shared by the windows of the translator.
 */
public class WindowUtilities
{
    /**
     * Gives the windows the look and feel of the platform they run on. If it cannot be set, the
     * error is printed and Swing's default look stays.
     */
    public static void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        {
            System.out.println("Error setting native look and feel: " + e);
        }
    }
}
