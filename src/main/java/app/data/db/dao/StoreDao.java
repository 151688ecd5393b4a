/*
 * Declares no methods; StoreDaoImpl implements it for table_store_info.
 */
package app.data.db.dao;

public interface StoreDao {

}
