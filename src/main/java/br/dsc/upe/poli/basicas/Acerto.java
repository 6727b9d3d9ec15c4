package br.dsc.upe.poli.basicas;

/**
 * Resultado da comparação de uma resposta enviada: o campo ("resposta1") e se está "correta" ou "errada".
 */
public class Acerto {

	private String resposta;
	private String situacao;

	/**
	 * Both fields are set only here; the JSON output uses these field names.
	 */
	public Acerto(String resposta, String situacao) {
		this.resposta = resposta;
		this.situacao = situacao;
	}

	public String getResposta() {
		return resposta;
	}

	public String getSituacao() {
		return situacao;
	}

}
