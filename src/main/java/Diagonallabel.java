import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

// A column label above the grid: the option name is drawn on a slant,
// rising to the right from above its column, so that names of
// neighbouring columns (Globals.offset apart) don't run into each other.

public class Diagonallabel extends JLabel
{
	Diagonallabel(String optionname)
	{
		super(optionname);
		setOpaque(false);
	}

	protected void paintComponent(Graphics g)
	{
		// Works on a copy of the graphics, so the translate and rotate don't carry over to other
		// painting; the copy is disposed at the end.
		Graphics2D g2=(Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// the label starts 25 pixels left of its column and the grid 45 pixels below its top,
		// so the text starts at the column's middle, just above the grid; a name too long for
		// the slant up to the label's top gets a smaller font
		Font font=getFont().deriveFont(Font.PLAIN);
		FontMetrics metrics=getFontMetrics(font);
		// At 45 degrees, the climb from the baseline at y 42 up to the label's top is 42 times
		// root 2, about 59.4 pixels. Less an ascent of 12, that leaves about 47.4.
		double room=42*Math.sqrt(2)-metrics.getAscent();
		int length=metrics.stringWidth(getText());
		// Shrinks in proportion to fit, but never below 9 points, so a very long name can still
		// run past the top.
		if (length>room) font=font.deriveFont((float)Math.max(9,font.getSize2D()*room/length));
		g2.setFont(font);
		g2.setColor(getForeground());
		g2.translate(34,42);
		g2.rotate(-Math.PI/4);
		g2.drawString(getText(),0,0);
		g2.dispose();
	}
}
