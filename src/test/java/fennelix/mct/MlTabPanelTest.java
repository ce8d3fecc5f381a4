/*
 * Tests that MlTabPanelFix keeps tabs in order past the initial four slots, and that a press in
 * the tab row shows that tab's page.
 */
package fennelix.mct;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class MlTabPanelTest {

	@Test
	public void addGrowsTabsInOrder() {
		MlTabPanelFix p = new MlTabPanelFix();
		Label page = new Label();
		assertSame(page, p.add("p0", "Zero", null, page));
		// A null page still makes a tab but adds no component, so six tabs give five components.
		assertNull(p.add("p1", "One", null, null));
		for (int i = 2; i < 6; i++)
			p.add("p" + i, "Tab", null, new Label());
		assertEquals(6, p._tabCount);
		for (int i = 0; i < 6; i++)
			assertEquals("p" + i, p._tabs[i].pageName);
		assertSame(p, page.getParent());
		assertEquals(5, p.getComponentCount());
	}

	@Test
	public void pressOnTabShowsItsPage() throws Exception {
		Frame f = new Frame();
		MlTabPanelFix p = new MlTabPanelFix();
		Label first = new Label("first");
		Label second = new Label("second");
		p.add("a", "First", null, first);
		p.add("b", "Second", null, second);
		f.add(p);
		f.setSize(300, 200);
		f.setVisible(true);
		// Lets queued events run so the first card is shown.
		EventQueue.invokeAndWait(() -> {});
		assertTrue(first.isVisible());
		// Tabs start at x 2, so this lands in the second tab.
		int x = p._tabs[0].getWidth() + 10;
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, 0, x, 5, 1, false));
		assertTrue(second.isVisible());
		assertFalse(first.isVisible());
		f.dispose();
	}
}
