/*
 * Plain holder of a teacher's name, subject, identity number and credentials. With no constructor
 * of its own, every field stays null until its setter is called, so readers get null for anything
 * left unset.
 */
package br.dsc.upe.poli.basicas;

public class Professor {

	private String nome;
	private String disciplina;
	private String identidade;
	private String login;
	private String senha;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	public String getIdentidade() {
		return identidade;
	}

	public void setIdentidade(String identidade) {
		this.identidade = identidade;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

}
