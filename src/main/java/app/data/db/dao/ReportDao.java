/*
 * An empty DAO interface that declares no queries or other methods.
 */
package app.data.db.dao;

public interface ReportDao {

}
