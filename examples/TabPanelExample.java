/*
 * Example: a Frame holding one buffered MlTabPanelFix with three tabs, two with a page and one
 * without, and a placeholder icon drawn in code. The window's close button ends it.
 */
import fennelix.mct.MlTabPanelFix;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

public class TabPanelExample {

	public static void main(String[] args)
	{
		Frame frame = new Frame("MlTabPanelFix");
		MlTabPanelFix tabs = new MlTabPanelFix();
		tabs.setBuffered(true);
		tabs.setValue("background", "#d0d8e0");
		tabs.setValue("font", "SansSerif-BOLD-14");

		BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		Graphics g = icon.getGraphics();
		g.setColor(Color.orange);
		g.fillRect(0, 0, 16, 16);
		g.setColor(Color.black);
		g.drawRect(0, 0, 15, 15);
		g.dispose();

		tabs.add("first", "First", icon, new Label("This is the first page"));
		tabs.add("second", "Second", icon, new TextArea("This is the second page"));
		tabs.add("empty", "No page", icon, null);

		frame.add("Center", tabs);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		frame.setSize(400, 300);
		frame.show();
	}
}
