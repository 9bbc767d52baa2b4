/*
 * Runs Translator.main as a user would, on pages written to temporary files, and checks what it
 * prints for lexical, syntax and argument errors and the tree window it opens for a valid page.
 * translate swaps System.out and System.err for buffers and puts the real streams back afterwards,
 * and the frames a test opened are disposed after it. Window tests are skipped where there is no
 * display, and one of them starts a separate JVM through this class's main to see that closing the
 * window ends the program.
 */
package html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import org.junit.After;
import org.junit.Test;

public class TranslatorTest
{
    /**
     * JUnit makes a new instance for each test, so these buffers start empty every time.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    /** Runs the translator as its users do, on a page written to a file, and keeps what it prints. */
    private void translate(String... args)
    {
        // The finally restores these streams even when main throws, so later tests and JUnit do
        // not print into the buffers. The replacement streams flush on each println, so the output
        // is already in the buffers when the asserts run.
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        System.setOut(new PrintStream(this.out, true));
        System.setErr(new PrintStream(this.err, true));
        try
        {
            Translator.main(args);
        }
        finally
        {
            System.setOut(stdout);
            System.setErr(stderr);
        }
    }

    private static String page(String text) throws Exception
    {
        // main takes a file path, so the page is written to a real file, which is removed when the
        // JVM exits.
        File file = File.createTempFile("page", ".html");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file.getPath();
    }

    @After
    public void closeWindows()
    {
        // Disposes every frame so that no window outlives the test that opened it.
        for (Frame frame : Frame.getFrames())
            frame.dispose();
    }

    @Test
    public void syntaxErrorPrintsMessageTraceAndParserStack() throws Exception
    {
        // The parser stops at [1,8], where the second html tag begins. Out gets exactly three
        // lines: the message, then a '<' token line and the first html tag node; the exception's
        // trace goes to err.
        translate(page("<html><html></html>"));
        String[] lines = this.out.toString().split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0], lines[0].startsWith("[1,8] Next Token: html "));
        assertEquals("html.node.TOpen< ", lines[1]);
        assertEquals("html.node.ABhtml< html > ", lines[2]);
        assertTrue(this.err.toString().startsWith("html.parser.ParserException: [1,8]"));
    }

    @Test
    public void lexicalErrorPrintsPositionAndText() throws Exception
    {
        // The blank after '<' at [1,8] matches no token, so the message ends with that blank. The
        // trace goes to err.
        translate(page("<html>< p>"));
        assertEquals("[1,8] Unknown token:  \n", this.out.toString());
        assertTrue(this.err.toString().startsWith("html.lexer.LexerException: [1,8] Unknown token:"));
    }

    @Test
    public void badArgumentsPrintTheirError() throws Exception
    {
        // With no arguments, main fails reading args[0] and prints only the exception's message to
        // out.
        translate();
        assertEquals("Index 0 out of bounds for length 0\n", this.out.toString());
        assertTrue(this.err.toString().startsWith("java.lang.ArrayIndexOutOfBoundsException"));

        // Clears both buffers so the second run's output is checked on its own.
        this.out.reset();
        this.err.reset();
        translate("no-such-page.html");
        assertEquals("no-such-page.html (No such file or directory)\n", this.out.toString());
        assertTrue(this.err.toString().startsWith("java.io.FileNotFoundException"));
    }

    @Test
    public void windowShowsTheSyntaxTree() throws Exception
    {
        // assumeFalse skips this test, rather than failing it, on a machine with no display.
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        translate(page(ParserTest.PAGE));

        JFrame frame = (JFrame) Frame.getFrames()[0];
        assertEquals("Abstract Syntax Tree", frame.getTitle());
        assertTrue(frame.isVisible());
        // The tree is the view of a scroll pane, which is the content pane's first component.
        JTree tree = (JTree) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
        TreeModel model = tree.getModel();
        Object root = model.getRoot();
        assertEquals("html.node.ADoc", root.toString());
        // Each node shows as its class name, and ANormalBdy is the fourth child, at index 3.
        assertEquals("[html.node.ADoctypeBlock, html.node.ABhtml, html.node.AHd, html.node.ANormalBdy, "
            + "html.node.AEhtml]", children(model, root));
        Object bdy = model.getChild(root, 3);
        // The body's open and close tags hold the three blocks h, p and ul between them, and the
        // ul sits at index 3.
        assertEquals("[html.node.ABbody, html.node.ANormalBlock, html.node.ANormalBlock, "
            + "html.node.ANormalBlock, html.node.AEbody]", children(model, bdy));
        Object ul = model.getChild(bdy, 3);
        assertEquals("[html.node.AOpentag, html.node.ANormalBlock, html.node.ANormalBlock, html.node.AClosetag]",
            children(model, ul));
        // Index 2 of the ul is its second li, and that li's child 1 is its word block, whose only
        // child prints as 'two' followed by a blank.
        assertEquals("[two ]", children(model, model.getChild(model.getChild(ul, 2), 1)));
    }

    private static String children(TreeModel model, Object parent)
    {
        // Lists the labels of a node's children in model order, in the form [a, b].
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < model.getChildCount(parent); i++)
            text.append(i == 0 ? "" : ", ").append(model.getChild(parent, i));
        return text.append("]").toString();
    }

    /**
     * Started in a JVM of its own by closingTheWindowEndsTheProgram: opens the window for a page,
     * closes it, and ends with 1 if the program is still running.
     */
    public static void main(String[] args) throws Exception
    {
        Translator.main(args);
        Frame frame = Frame.getFrames()[0];
        // The close event is dispatched on the event thread, and this line waits until it has been
        // handled. If closing the window ends the JVM, its status stands; otherwise the next line
        // exits with 1.
        EventQueue.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        System.exit(1);
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception
    {
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        // The child JVM runs this class's main with this JVM's java and class path, on a file
        // holding PAGE, and inheritIO shows its output here.
        Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), TranslatorTest.class.getName(), page(ParserTest.PAGE))
            .inheritIO().start();
        // A run still going after 60 seconds fails here, and exit status 0 shows that closing the
        // window ended the program.
        assertTrue(program.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
    }
}
