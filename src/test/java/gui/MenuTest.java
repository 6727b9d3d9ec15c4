/*
 * Opens the real factoring window, fills its text field with 10403, ticks two method boxes, clicks
 * the button, and captures System.out to check which results were printed. All Swing work runs on
 * the event thread through invokeAndWait, so an assertion failure inside it reaches the test as an
 * InvocationTargetException.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** A janela de verdade (precisa de uma tela, como a do Xvfb). */
public class MenuTest {

	@Test
	public void fatoraOsMetodosMarcadosEImprimeOsResultados() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			SwingUtilities.invokeAndWait(() -> {
				Menu.main(new String[0]);
				Container painel = null;
				// Picks the frame titled Fatorador; if none exists, painel stays null and the size
				// check throws.
				for (Frame frame : Frame.getFrames()) {
					if ("Fatorador".equals(frame.getTitle())) {
						painel = ((JFrame) frame).getContentPane();
					}
				}
				// pack() dá à janela o tamanho do painel, que sem layout só tem o que lhe foi dado
				assertEquals(new Dimension(320, 197), painel.getSize());
				List<JCheckBox> metodos = new ArrayList<JCheckBox>();
				// Boxes are collected in the panel's component order, which the indexes below rely
				// on.
				for (Component c : painel.getComponents()) {
					if (c instanceof JCheckBox) {
						metodos.add((JCheckBox) c);
					} else if (c instanceof JTextField) {
						((JTextField) c).setText("10403");
					}
				}
				metodos.get(0).doClick(); // Trial Division
				metodos.get(3).doClick(); // Fermat
				for (Component c : painel.getComponents()) {
					if (c instanceof JButton) {
						((JButton) c).doClick();
					}
				}
			});
		} finally {
			System.setOut(console);
		}
		String impresso = saida.toString("UTF-8");
		// 10403 is 101 times 103. The result lines for Trial Division and Fermat must appear, and
		// none may come from Pollard or ECM, whose boxes stay unticked.
		assertTrue(impresso, impresso.contains("101, 103.0 é COMPOSTO"));
		assertTrue(impresso, impresso.contains("103.0, 101.0 são fatores de 10403"));
		assertTrue(impresso, !impresso.contains("POLLARD") && !impresso.contains("ECM"));
	}
}
