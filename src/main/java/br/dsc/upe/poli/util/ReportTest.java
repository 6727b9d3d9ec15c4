/*
 * Runs a fixed query joining responses, validation and student tables for one named student. It
 * gets the connection from ConexaoFactory. The result set feeds a compiled Jasper report, which is
 * shown in a viewer window and exported to PDF. The filling happens in geraRelatorio, before
 * relatorio closes the connection, so all rows are read while the connection is open.
 */
package br.dsc.upe.poli.util;

import br.dsc.upe.poli.banco.ConexaoFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ReportTest {
	
	public static void main(String[] args) throws Exception {
		relatorio();
		
	}
	
	public static void relatorio() throws ClassNotFoundException, SQLException, JRException{
		ConexaoFactory conexaoFactory = new ConexaoFactory();
		Connection conn = conexaoFactory.getConexao();
		String sql ="select distinct nome_aluno,resp.login,pergunta,resposta from resposta as resp,validacao_table as va, alunos_table as al where resp.login = va.login and identidade_aluno = va.identidade AND nome_aluno='Fulana' ";
		// Fechar a conexão depois do relatório fecha também o Statement e o ResultSet.
		try {
		ResultSet rs = conn.createStatement().executeQuery(sql);
		// fillReport reads every row before returning, so closing the connection afterwards does
		// not cut the report short.
		geraRelatorio(sql, conn, rs);
		} finally {
			conn.close();
		}
	}
	
	 public static void geraRelatorio(String sql, Connection conn, ResultSet rs ) throws JRException {                   
		    // Report fields are matched to column labels, so the compiled report must name
		    // nome_aluno, login, pergunta and resposta.
		    JRResultSetDataSource jr = new JRResultSetDataSource(rs);
		    System.out.println("JR RESULT");
		    // Both report paths are relative to the working directory. Null means no report
		    // parameters.
		    JasperPrint jp = JasperFillManager.fillReport("relatorios/alunos.jasper",null, jr); 
		    // With false, closing the viewer window does not exit the JVM.
		    JasperViewer.viewReport(jp,false);
		    System.out.println("View");
		   
		    // The filled report is written as PDF, replacing any earlier file there.
		    JasperExportManager.exportReportToPdfFile(jp, "relatorios/alunosNovo.pdf");
		}

}
