/*
 * Carries an activity's name, theme, resource, subject, level and its questions with expected
 * answers, in the form handed to and returned by AtividadeDAO.
 */
package br.dsc.upe.poli.basicas;

import java.util.HashMap;

public class Atividade {

	private String nomeAtividade;
	// Tema da atividade (coluna assuntoRelacionado): gravado com setAssuntoRelacionado, lido com getTopicoPrincipal.
	private String topicoPrincipal;
	private String recurso;
	private String assunto;
	private int nivel;
	/**
	 * Maps each question text to its expected answer and stays null until set; the tests pass a
	 * HashMap with one entry, such as "Quanto é 2+2?" to "quatro".
	 */
	private HashMap<String, String> perguntas_respostas;

	public Atividade() {

	}

	/**
	 * The second argument goes into topicoPrincipal, while assunto stays null and nivel stays 0
	 * until their setters run.
	 */
	public Atividade(String nomeAtividade, String assuntoRelacionado, String recurso) {
		this.nomeAtividade = nomeAtividade;
		this.topicoPrincipal = assuntoRelacionado;
		this.recurso = recurso;
	}

	public String getNomeAtividade() {
		return nomeAtividade;
	}

	public void setNomeAtividade(String nomeAtividade) {
		this.nomeAtividade = nomeAtividade;
	}

	public String getTopicoPrincipal() {
		return topicoPrincipal;
	}

	public void setAssuntoRelacionado(String assuntoRelacionado) {
		this.topicoPrincipal = assuntoRelacionado;
	}

	public String getRecurso() {
		return recurso;
	}

	public void setRecurso(String recurso) {
		this.recurso = recurso;
	}

	public String getAssunto() {
		return assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public int getNivel() {
		return nivel;
	}

	public void setNivel(int nivel) {
		this.nivel = nivel;
	}

	public HashMap<String, String> getPerguntas_respostas() {
		return perguntas_respostas;
	}

	public void setPerguntas_respostas(HashMap<String, String> perguntas_respostas) {
		this.perguntas_respostas = perguntas_respostas;
	}

}
