/*
 * Reads a whole text file into a StringBuffer, one line at a time. main prints the contents of a
 * fixed sample file.
 */
package br.dsc.upe.poli.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class LeituraArquivo {
	
	public LeituraArquivo() {
	}
	
	public StringBuffer getConteudo(String nome) throws IOException{
		 // FileReader decodes with the platform default charset.
		 Reader reader = new FileReader(nome);
		 BufferedReader buffer = new BufferedReader(reader);
		 try {
		 String linha = buffer.readLine();
		 StringBuffer strbuffer = new StringBuffer();
		 while (linha != null) {
			 // Every line gets "\n" added back. So "\r\n" endings become "\n", the result always
			 // ends with a newline, and an empty file gives an empty buffer.
			 strbuffer.append(linha+ "\n");
			 linha = buffer.readLine();
		 }
		 return strbuffer;
		 } finally {
			 // Closing the BufferedReader also closes the FileReader beneath it.
			 buffer.close();
		 }
	}
	
	public static void main(String[] args) {
		LeituraArquivo leituraArquivo = new LeituraArquivo();
		try {
			System.out.println(leituraArquivo.getConteudo("F:/jspTeste/atividades/atividade1.txt"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
