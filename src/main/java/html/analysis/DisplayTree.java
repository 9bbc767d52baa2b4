/*
 * Shows a given tree model in a scrolling JTree inside its own window, which becomes visible as
 * soon as it is constructed.
 */
package html.analysis;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class DisplayTree extends JFrame {

   public DisplayTree(DefaultMutableTreeNode root, String title) {
	   super(title);
	   
      WindowUtilities.setNativeLookAndFeel();
      // Closing this window ends the whole program through ExitListener.
      addWindowListener(new ExitListener());

      Container content = getContentPane();
      
      // Create tree
      JTree tree = new JTree(root);
      content.add(new JScrollPane(tree), BorderLayout.CENTER);

      setSize(275, 300);
      setVisible(true);
   }

}
