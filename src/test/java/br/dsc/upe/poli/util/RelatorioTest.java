/*
 * Registers a student and one stored answer, runs ReportTest.relatorio, then extracts the text of
 * relatorios/alunosNovo.pdf page by page and looks for the student and the answer in it.
 */
package br.dsc.upe.poli.util;

import static org.junit.Assert.assertTrue;

import br.dsc.upe.poli.basicas.Aluno;
import br.dsc.upe.poli.basicas.Resposta;
import br.dsc.upe.poli.dao.AlunoDAO;
import br.dsc.upe.poli.dao.RespostaAlunoDAO;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/** ReportTest.relatorio() abre o JasperViewer: precisa de uma tela, como a do Xvfb. */
public class RelatorioTest {

	@Test
	public void respostasDaFulanaVaoParaOPdf() throws Exception {
		// The clock-based id keeps the login and the answer text unique, so a match in the PDF
		// must come from this run.
		String id = Long.toString(System.nanoTime() % 1000000000L);
		Aluno fulana = new Aluno("Fulana", "16", "2B", id);
		fulana.setLogin("fulana" + id);
		fulana.setSenha("x");
		new AlunoDAO().cadastrar(fulana);
		new RespostaAlunoDAO().cadastrar(new Resposta("fulana" + id, "Agua",
				new HashMap<String, String>(Collections.singletonMap("Capital?", "Recife" + id))));
		File pdf = new File("relatorios/alunosNovo.pdf");
		// Deleting the file first makes the reader fail unless relatorio writes it again; the path
		// is relative to the working directory.
		pdf.delete();

		ReportTest.relatorio();

		PdfReader leitor = new PdfReader(pdf.getPath());
		String texto = "";
		for (int pagina = 1; pagina <= leitor.getNumberOfPages(); pagina++) {
			texto += new PdfTextExtractor(leitor).getTextFromPage(pagina);
		}
		assertTrue(texto, texto.contains("Fulana") && texto.contains("fulana" + id) && texto.contains("Capital?")
				&& texto.contains("Recife" + id));
	}
}
