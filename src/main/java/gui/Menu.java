/*
 * Builds and shows a Swing window where the user types a number, ticks any of five factoring
 * algorithms and presses a button, and each ticked algorithm then factors the number and its
 * result is printed to the console. Every widget lives in a static field that its own getter
 * creates on the first call, so the window is a single shared instance per JVM. main calls
 * TelaInicial, which asks getJFrame for the frame; that builds the content pane, which in turn
 * calls the other getters, so all widgets exist before the window appears and before any click
 * reaches the button's listener.
 */
package gui;

import algoritmos.ECM;
import algoritmos.Fermat;
import algoritmos.Pollard;
import algoritmos.Pollardp;
import algoritmos.TrialDivision;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * MENU OPERACOES
 */
public class Menu {

	/**
	 * Created once by getJFrame and reused on later calls; every static widget field below follows
	 * the same rule, where null means not yet built.
	 */
	private static JFrame jFrame = null; 
	private static JPanel jContentPane = null; 
	private static JCheckBox check_Trial = null;
	private static JCheckBox check_Pollardp = null;
	private static JCheckBox check_RhoPollard = null;
	private static JCheckBox check_Fermat = null;
	private static JCheckBox check_ECM = null;
	private static JLabel label_Trial = null;
	private static JLabel label_Pollardp = null;
	private static JLabel label_RhoPollard = null;
	private static JLabel label_Fermat = null;
	private static JLabel label_ECM = null;
	private static JButton jButton_fatora = null;
	private static JTextField text_numero = null;
	/**
	 * This method initializes jFrame
	 * 
	 * @return javax.swing.JFrame
	 */
	private static JFrame getJFrame() {
		if (jFrame == null) {
			jFrame = new JFrame();
			jFrame.setSize(new Dimension(320, 197));
			jFrame.setTitle("Fatorador");
			jFrame.setContentPane(getJContentPane());
		}
		return jFrame;
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private static JPanel getJContentPane() {
		if (jContentPane == null) {
	 
			// Each label sits at x 120, 7 pixels below its check box's top, so the label rows (y
			// 16 to 136, step 30) line up with the boxes created by the getters.
			label_ECM = new JLabel();
			label_ECM.setBounds(new Rectangle(120, 136, 92, 16));
			label_ECM.setText("ECM");
			label_Fermat = new JLabel();
			label_Fermat.setBounds(new Rectangle(120, 106, 92, 16));
			label_Fermat.setText("Fermat");
			label_RhoPollard = new JLabel();
			label_RhoPollard.setBounds(new Rectangle(120, 76, 92, 16));
			label_RhoPollard.setText("Rho Pollard");
			label_Pollardp = new JLabel();
			label_Pollardp.setBounds(new Rectangle(120, 46, 92, 16));
			label_Pollardp.setText("Pollard(p-1)");
			label_Trial = new JLabel();
			label_Trial.setBounds(new Rectangle(120, 16, 92, 16));
			label_Trial.setText("Trial Division");
			jContentPane = new JPanel();
			// With a null layout each child must carry explicit bounds, which is why every widget
			// calls setBounds before it is added.
			jContentPane.setLayout(null);
			// Sem layout o painel não tem tamanho preferido: pack() usa este, o tamanho da janela.
			jContentPane.setPreferredSize(new Dimension(320, 197));
			// Calling the getters here is what creates the check boxes, button and text field,
			// which the button listener later reads without null checks.
			jContentPane.add(getCheck_Trial(), null);
			jContentPane.add(getCheck_Pollardp(), null);
			jContentPane.add(getCheck_RhoPollard(), null);
			jContentPane.add(getCheck_Fermat(), null);
			jContentPane.add(getCheck_ECM(), null);
			jContentPane.add(label_Trial, null);
		 	jContentPane.add(label_Pollardp, null);
		 	jContentPane.add(label_RhoPollard, null);
		 	jContentPane.add(label_Fermat, null);
		 	jContentPane.add(label_ECM, null);
		 	jContentPane.add(getJButton_fatora(), null);
			jContentPane.add(getText_numero(), null);
			
		
		 	
		}
		return jContentPane;
	}
	/**
	 * This method initializes check_Trial	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private static JCheckBox getCheck_Trial() {
		if (check_Trial == null) {
			check_Trial = new JCheckBox();
			// Check boxes are 21 by 21 pixels at x of about 53, one every 30 pixels down from y 9,
			// beside their labels.
			check_Trial.setBounds(new Rectangle(53, 9, 21, 21));
		}
		return check_Trial;
	}
	/**
	 * This method initializes check_Pollardp	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private static JCheckBox getCheck_Pollardp() {
		if (check_Pollardp == null) {
			check_Pollardp = new JCheckBox();
			check_Pollardp.setBounds(new Rectangle(52, 39, 21, 21));
		}
		return check_Pollardp;
	}
	/**
	 * This method initializes check_RhoPollard	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private static JCheckBox getCheck_RhoPollard() {
		if (check_RhoPollard == null) {
			check_RhoPollard = new JCheckBox();
			check_RhoPollard.setBounds(new Rectangle(52, 69, 21, 21));
		}
		return check_RhoPollard;
	}
	/**
	 * This method initializes check_Fermat	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private static JCheckBox getCheck_Fermat() {
		if (check_Fermat == null) {
			check_Fermat = new JCheckBox();
			check_Fermat.setBounds(new Rectangle(52, 99, 21, 21));
		}
		return check_Fermat;
	}
	/**
	 * This method initializes check_ECM	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private static JCheckBox getCheck_ECM() {
		if (check_ECM == null) {
			check_ECM = new JCheckBox();
			check_ECM.setBounds(new Rectangle(54, 129, 21, 21));
		}
		return check_ECM;
	}
	/**
	 * This method initializes jButton_fatora	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private static JButton getJButton_fatora() {
		if (jButton_fatora == null) {
			jButton_fatora = new JButton();
			jButton_fatora.setBounds(new Rectangle(226, 105, 78, 16));
			jButton_fatora.setText("Fatora");
			// The listener reads the static fields directly rather than through their getters; by
			// the time a click arrives, getJContentPane has built all of them.
			jButton_fatora.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Ticked algorithms run in check-box order (Trial, p-1, Rho, Fermat, ECM), and
					// each one parses the text again. Since they all parse the same text, a bad
					// entry fails at the first ticked one and none of them runs. With no box
					// ticked, nothing happens, not even parsing.
					try {
					//TRIAL DIVISION
					if(check_Trial.isSelected()){
					// Integer.parseInt accepts an optional sign, so values like -15 or 0 go on to
					// the constructor, while "12a", an empty field or 2147483648 throw and jump to
					// the catch.
					TrialDivision trial = new TrialDivision(Integer.parseInt(text_numero.getText()));
					// Whatever fatora returns is written to standard output; the window itself
					// never shows a result.
					System.out.println(trial.fatora());
					}
			//POLLARD-P(P-1)
					if(check_Pollardp.isSelected()){
					Pollardp pollardp = new Pollardp(Integer.parseInt(text_numero.getText()));
					System.out.println(pollardp.fatora());
					}
			//POLLARD(RHO)
					if(check_RhoPollard.isSelected()){
					Pollard pollard = new Pollard(Integer.parseInt(text_numero.getText()));
					System.out.println(pollard.fatora());
					}
			//FERMAT
					if(check_Fermat.isSelected()){
					Fermat fermat = new Fermat(Integer.parseInt(text_numero.getText()));
					System.out.println(fermat.fatora());
					}
					//ECM
					if(check_ECM.isSelected()){
					ECM ecm = new ECM(Integer.parseInt(text_numero.getText()));
					System.out.println(ecm.fatora());
					}
					} catch (NumberFormatException ex) {
						// Campo vazio, texto ou número maior que um int: o aviso sai no console, como os
						// resultados.
						System.out.println("Digite um número inteiro de até " + Integer.MAX_VALUE + ": " + text_numero.getText());
					}
			
				}
			});
		}
		return jButton_fatora;
	}
	/**
	 * This method initializes text_numero	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private static JTextField getText_numero() {
		if (text_numero == null) {
			text_numero = new JTextField();
			text_numero.setBounds(new Rectangle(226, 64, 78, 16));
		}
		return text_numero;
	}
	/**
	 * Mostra a tela inicial
	 */
	public static void TelaInicial() {
		// The first call builds the frame and all its widgets; a later call would reuse the same
		// frame.
		JFrame jframe = getJFrame();
		jframe.setSize(new Dimension(320, 197));
		jframe.setBounds(250,250,250,250);
		// pack replaces the earlier size with the frame's preferred size, taken from the content
		// pane's 320 by 197 plus the window decorations, and keeps the 250,250 location set by
		// setBounds.
		jframe.pack();
		jframe.setVisible(true);
		// Closing the window ends the JVM.
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	
	/**
	 * Entry point: opens the window, and the program keeps running until the window is closed.
	 */
	public static void main(String[] args){

	TelaInicial();
		

	}
	
}
