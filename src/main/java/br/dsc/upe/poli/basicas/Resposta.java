/*
 * Carries one student's answers to one activity: the login, the activity name and a map from
 * question text to answer text. RespostaAlunoDAO.cadastrar writes one row per map entry, and its
 * buscar rebuilds the map from those rows.
 */
package br.dsc.upe.poli.basicas;

import java.util.HashMap;

public class Resposta {
	
	private String login;
	private String nomeAtividade;
	/**
	 * Keys are unique, so a Resposta holds at most one answer per question.
	 */
	private HashMap<String,String> perguntas_respostas; 
	
	
	
	

	

	/**
	 * Leaves the map null. The map must be set before passing this object to
	 * RespostaAlunoDAO.cadastrar, which iterates it; buscar reads only login and activity name.
	 */
	public Resposta(String login, String nomeAtividade) {
		this.login = login;
		this.nomeAtividade = nomeAtividade;
	}

	public Resposta(String login, String nomeAtividade,
			HashMap<String, String> perHashMap) {
		this.login = login;
		this.nomeAtividade = nomeAtividade;
		this.perguntas_respostas = perHashMap;
		
		
	}
	
	
	public HashMap<String, String> getPerguntas_respostas() {
		return perguntas_respostas;
	}

	public void setPerguntas_respostas(HashMap<String, String> perguntas_respostas) {
		this.perguntas_respostas = perguntas_respostas;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getNomeAtividade() {
		return nomeAtividade;
	}

	public void setNomeAtividade(String nomeAtividade) {
		this.nomeAtividade = nomeAtividade;
	}
	
	

}
