/*
 * Checks and reads logins in validacao_TABLE over one JDBC connection that the constructor opens
 * and close releases, so each instance belongs in a try-with-resources block. validacao compares a
 * typed password with every stored row for the login through confereSenha. confereSenha re-derives
 * PBKDF2 with HMAC-SHA256 from the stored salt and compares the bytes with MessageDigest.isEqual.
 * geraHash produces the stored form that confereSenha expects.
 */
package br.dsc.upe.poli.dao;

import br.dsc.upe.poli.banco.ConexaoFactory;
import br.dsc.upe.poli.basicas.Login;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UsuarioDAO implements AutoCloseable {
	//TODO pensar numa forma de trocar a tabela de acordo como o tipo de usuário
		private Connection connection ;
		/**
		 * Opens the one connection that every query below uses until close is called.
		 */
		public UsuarioDAO() throws ClassNotFoundException, SQLException{
			connection = new ConexaoFactory().getConexao();
		}

		// A conexão é só deste DAO: quem o cria o fecha, num try-with-resources.
		@Override
		public void close() throws SQLException {
			connection.close();
		}
		/**
		 * Returns true when any row with this login holds a hash matching the given password; a
		 * login with no row gives false.
		 */
		public boolean validacao(Login login) throws SQLException{
			boolean validacao = false;
			PreparedStatement stmt = connection.prepareStatement("SELECT * FROM validacao_TABLE WHERE login = ?");
			stmt.setString(1,login.getLogin());
			ResultSet rs = stmt.executeQuery();
			while(rs.next()){
				
				if( confereSenha(login.getSenha(), rs.getString("senha"))){
					validacao = true;
				}
				
			}
			stmt.close();
			rs.close();
			return validacao;
		}
		
		/**
		 * With no matching row the returned Login keeps its freshly constructed values, and with
		 * several rows the last one read wins. Its senha is the stored column value, not a typed
		 * password.
		 */
		public Login buscar(String login) throws SQLException{
			PreparedStatement stmt = connection.prepareStatement("SELECT * FROM validacao_TABLE WHERE login = ?");
			stmt.setString(1,login);
			ResultSet rs = stmt.executeQuery();
			Login logado = new Login();
			while(rs.next()){
				logado.setLogin(rs.getString("login"));
				logado.setSenha(rs.getString("senha"));
				logado.setTipo_usuario(rs.getString("tipo_usuario"));
				
				
			}
			stmt.close();
			rs.close();
			return logado;
		}

		// A senha não vai para o banco: vai "sal:hash" em Base64, com PBKDF2 e um sal aleatório.
		// Sem senha (null) continua sem senha guardada, e então nenhuma confere.
		public static String geraHash(String senha) {
			if(senha == null){
				return null;
			}
			// The 16 random bytes encode to 24 Base64 characters and the 32-byte key to 44, so the
			// stored string is 69 characters long.
			byte[] sal = new byte[16];
			new SecureRandom().nextBytes(sal);
			return Base64.getEncoder().encodeToString(sal) + ":" + Base64.getEncoder().encodeToString(pbkdf2(senha, sal));
		}

		private static boolean confereSenha(String senha, String guardada) {
			if(guardada == null){
				return false;
			}
			// The stored value must be in the sal:hash form written by geraHash, with the salt
			// first.
			String[] salHash = guardada.split(":");
			return MessageDigest.isEqual(Base64.getDecoder().decode(salHash[1]), pbkdf2(senha, Base64.getDecoder().decode(salHash[0])));
		}

		private static byte[] pbkdf2(String senha, byte[] sal) {
			try {
				// geraHash and confereSenha both derive through here, so changing the 210000
				// iterations or the 256-bit length makes every hash stored earlier fail to
				// compare.
				return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
						.generateSecret(new PBEKeySpec(senha.toCharArray(), sal, 210000, 256)).getEncoded();
			} catch (GeneralSecurityException e) {
				throw new IllegalStateException(e);
			}
		}

		//teste
		public static void main(String[] args) throws ClassNotFoundException, SQLException {

			Login login = new Login();
			login.setLogin("usuario_teste");
			login.setSenha("SENHA_AQUI");
			UsuarioDAO usuarioDAO= new UsuarioDAO();
		     usuarioDAO.validacao(login);
			
			
		}

}
