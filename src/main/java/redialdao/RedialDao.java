/*
 * Blocking insert, delete and count on numbers keyed by num_id and grouped by list_id, plus a Flow
 * of one list's numbers.
 */
package redialdao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import storage.NumberEntity;

/** DAO of table_num (the numbers of each list); NumberDao is its Room-shaped implementation. */
public interface RedialDao {
    long insert(NumberEntity number);

    void delete(long numId);

    void deleteOfList(long listId);

    int count(long listId);

    Flow<List<NumberEntity>> numbersOfList(long listId);
}
