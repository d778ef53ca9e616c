/*
 * Paints the About picture, which is a background image with credit and version text, through an
 * off-screen buffer. Releasing the mouse button over the canvas disposes the dialog passed to the
 * constructor.
 */
package lorbeDor;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

public class AboutGraphic extends Canvas
{

		/**
		 * Dialog that the close listener disposes; it is set only by the JDialog constructor.
		 */
		private JDialog fenetre;
		private Image imageFond;
		/**
		 * Off-screen image that each paint draws into before copying it to the screen in one step.
		 */
		private Image imageBuffer;

		public AboutGraphic(JDialog fenetre)
		{
			super();
			this.fenetre = fenetre;
			init();
		}

		/**
		 * This constructor does not set fenetre, so the close listener receives whatever fenetre
		 * holds at that point.
		 */
		public AboutGraphic(GraphicsConfiguration gc)
		{
			super(gc);
			init();
		}

		private void init()
		{
			// The fixed 400 by 225 size matches the text positions, whose lowest baseline is at y
			// = 215.
			setSize(400,225);
			imageFond = Toolkit.getDefaultToolkit().getImage("images/ihms/about/z2.jpg") ;
			setVisible(true);
			addMouseListener(new CloseListener(fenetre));
		}
		public void paint(Graphics g)
		{
			// Created lazily on the first paint because createImage needs a displayable component;
			// the buffer keeps the size from that first paint.
			if(imageBuffer ==null)
			imageBuffer = createImage(getWidth(), getHeight());
			Graphics buffer = imageBuffer.getGraphics();
			// Passing this as the observer repaints the canvas as the background image finishes
			// loading.
			buffer.drawImage(imageFond,0,0,this);
			buffer.setFont(new Font("Arial",Font.BOLD,12));
			buffer.drawString("Development Team :",20,195);
			buffer.drawString("Date : ",150,215);
			buffer.drawString("Version : ",20,215);
			buffer.setFont(new Font("Arial",Font.PLAIN,12));
			buffer.drawString( " Jean DUPONT - Paul MARTIN",150,195);
			buffer.drawString( "1.0",80,215);
			buffer.drawString( "june 2003",200,215);
			// Only the buffer's Graphics is disposed here; g belongs to the caller.
			buffer.dispose();
			g.drawImage(imageBuffer,0,0,this);
		}
		class CloseListener extends MouseAdapter
		{
			private JDialog fenetre;

			public CloseListener(JDialog fenetre)
			{
				this.fenetre = fenetre;
			}
			public void mouseReleased(MouseEvent x)
			{
			  this.fenetre.dispose();
			}
		}
}
