/*
 * Tests MlPanel through View, a subclass that records what drawView, repaint, add and warning
 * receive. The cases cover direct and buffered painting, draw's repaint request, named values
 * converted by MlResourceMap, the component helpers, and the warnings for failed or unapplied
 * values.
 */
package fennelix.mct;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MlPanelTest {

	/**
	 * Paints a red square at the origin, so a test can see which Graphics drawView was handed and
	 * whether buffered output reached the screen image.
	 */
	static class View extends MlPanel {
		Graphics gc;
		Rectangle clip, repainted;
		long delay;
		boolean skipApply, addCalled;
		List<String> warnings = new ArrayList<>();

		public void drawView(Graphics g, Rectangle bounds) { gc = g; clip = bounds; g.setColor(Color.red); g.fillRect(0, 0, 10, 10); }
		/**
		 * Records the delay and area instead of scheduling a repaint.
		 */
		public void repaint(long tm, int x, int y, int w, int h) { delay = tm; repainted = new Rectangle(x, y, w, h); }
		public Component add(String name, Component c) { addCalled = true; return c; }
		/**
		 * With skipApply set, converted values are never applied, which drives the never-applied
		 * warning.
		 */
		protected void setValuesConverted(MlResources r) { if (!skipApply) super.setValuesConverted(r); }
		public void warning(String msg) { warnings.add(msg); super.warning(msg); }
	}

	@Test
	public void paintsDirectOrThroughBufferKeptUntilResize() {
		View v = new View();
		BufferedImage screen = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = screen.getGraphics();
		g.setClip(5, 5, 20, 20);
		v.paint(g);
		assertSame(g, v.gc);
		assertEquals(new Rectangle(5, 5, 20, 20), v.clip);

		Frame f = new Frame();
		f.add(v);
		f.addNotify();
		v.setSize(200, 100);
		v.setBuffered(true);
		v.update(g);
		Graphics first = v.gc;
		assertNotSame(g, first);
		// (7,7) lies inside both the red square and the 5,5 clip, so red there means the buffer
		// was copied to the screen.
		assertEquals(Color.red.getRGB(), screen.getRGB(7, 7));
		v.paint(g);
		assertSame(first, v.gc);
		// A new width replaces the kept buffer.
		v.setSize(300, 100);
		v.paint(g);
		assertNotSame(first, v.gc);
		// A disposed Graphics2D has no device left.
		assertNull(((Graphics2D) first).getDeviceConfiguration());
		f.dispose();
	}

	@Test
	public void drawAsksRepaintOfWholePanel() {
		View v = new View();
		v.setSize(200, 100);
		v.draw();
		assertEquals(new Rectangle(0, 0, 200, 100), v.repainted);
		// Expects the whole 200 by 100 area and a delay of 30.
		assertEquals(30, v.delay);
	}

	@Test
	public void setValueConvertsAndApplies() {
		View v = new View();
		v.setValue("background", "#336699");
		v.setValue("font", "Serif-BOLD-14");
		v.setValue("foreground", Color.red);
		assertEquals(new Color(0x336699), v.getBackground());
		assertEquals(new Font("Serif", Font.BOLD, 14), v.getFont());
		assertEquals(Color.red, v.getForeground());
		// An Integer is read as an RGB value, so 0x112233 becomes that Color.
		v.setValue("background", 0x112233);
		assertEquals(new Color(0x112233), v.getBackground());
		assertTrue(v.warnings.isEmpty());
	}

	@Test
	public void getValueReadsPanel() {
		View v = new View();
		v.setBackground(Color.green);
		v.setFont(new Font("Serif", Font.PLAIN, 12));
		assertEquals(Color.green, v.getValue("background"));
		assertEquals(v.getFont(), v.getValueByIndex(3));
		assertNull(v.getValue("nosuch"));
		// The unknown name and the int and boolean reads of a Font value each warn once, giving
		// three warnings.
		assertEquals(-1, v.getIntValue("font"));
		assertFalse(v.getBooleanValue("font"));
		assertEquals(3, v.warnings.size());
		assertTrue(v.warnings.get(0).contains("Unknown resource nosuch"));
	}

	@Test
	public void componentHelpersBypassAdd() {
		View v = new View();
		Label l = new Label();
		assertSame(l, v.addStringComponent("l", l));
		assertSame(v, l.getParent());
		assertFalse(v.addCalled);
		Font font = new Font("Serif", Font.PLAIN, 20);
		v.setComponentFont(font);
		v.setComponentBackground(Color.blue);
		assertEquals(font, v.getFont());
		assertEquals(Color.blue, v.getBackground());
	}

	@Test
	public void failedOrUnappliedValuesWarnAndChangeNothing() {
		View v = new View();
		v.setBackground(Color.green);
		// Color.decode throws on "blue", a Boolean is neither Font, String nor Integer, and nosuch
		// has no entry, so each of these three fails to convert.
		v.setValue("background", "blue");
		v.setValue("font", true);
		v.setValue("nosuch", 1);
		assertEquals(Color.green, v.getBackground());
		assertEquals(List.of("setValues(): conversion failed for background",
			"setValues(): conversion failed for font", "setValues(): conversion failed for nosuch"), v.warnings);

		MlResources r = new MlResources();
		r.add("foreground", Color.red);
		v.setValues(r);
		// The first setValues applies foreground without a warning; the second converts it but
		// skips applying, adding the fourth warning.
		v.skipApply = true;
		v.setValues(r);
		assertEquals("setValues(): foreground was never applied", v.warnings.get(3));
	}
}
