package id.my.berkah.util.dao;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * Builds the one SqlSessionFactory of the module from mybatis-config.xml. The settings url, user
 * and password default to the local database um; a system property of the same name overrides each.
 */
public class MyBatisConnectionFactory {

	private static SqlSessionFactory sqlSessionFactory;

	public static synchronized SqlSessionFactory getSqlSessionFactory() {
		if (sqlSessionFactory == null) {
			Properties settings = new Properties();
			settings.setProperty("url", System.getProperty("url", "jdbc:postgresql://127.0.0.1:5432/um"));
			settings.setProperty("user", System.getProperty("user", "postgres"));
			settings.setProperty("password", System.getProperty("password", ""));
			try (InputStream config = Resources.getResourceAsStream("mybatis-config.xml")) {
				sqlSessionFactory = new SqlSessionFactoryBuilder().build(config, settings);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return sqlSessionFactory;
	}
}
