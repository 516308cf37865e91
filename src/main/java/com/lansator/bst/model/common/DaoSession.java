/*
 * Builds a greenDAO session that owns one DAO for StatisticsEventInfo and one for
 * DkOnlineTimeRecord. The constructor takes each DAO's config from the supplied map, clones it,
 * sets up its identity scope with the given type, creates the DAO bound to this session and
 * registers it under its entity class. clear() later empties both identity scopes, and the getters
 * hand out the two DAOs.
 */
package com.lansator.bst.model.common;

import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecord;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecordDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final StatisticsEventInfoDao statisticsEventInfoDao;
    private final DkOnlineTimeRecordDao dkOnlineTimeRecordDao;

    private final DaoConfig statisticsEventInfoDaoConfig;
    private final DaoConfig dkOnlineTimeRecordDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class, or get returns null and clone throws
        // NullPointerException; cloning keeps the identity scope set up here apart from the map's
        // shared entry.
        statisticsEventInfoDaoConfig = daoConfigMap.get(StatisticsEventInfoDao.class).clone();
        statisticsEventInfoDaoConfig.initIdentityScope(type);

        dkOnlineTimeRecordDaoConfig = daoConfigMap.get(DkOnlineTimeRecordDao.class).clone();
        dkOnlineTimeRecordDaoConfig.initIdentityScope(type);

        // Built after initIdentityScope so each DAO is created from a config that already carries
        // its scope.
        statisticsEventInfoDao = new StatisticsEventInfoDao(statisticsEventInfoDaoConfig, this);
        dkOnlineTimeRecordDao = new DkOnlineTimeRecordDao(dkOnlineTimeRecordDaoConfig, this);

        registerDao(StatisticsEventInfo.class, statisticsEventInfoDao);
        registerDao(DkOnlineTimeRecord.class, dkOnlineTimeRecordDao);
    }

    /**
     * Only drops cached entities from both identity scopes; rows in the database are not touched.
     */
    public void clear() {
        statisticsEventInfoDaoConfig.clearIdentityScope();
        dkOnlineTimeRecordDaoConfig.clearIdentityScope();
    }

    public StatisticsEventInfoDao getStatisticsEventInfoDao() {
        return statisticsEventInfoDao;
    }

    public DkOnlineTimeRecordDao getDkOnlineTimeRecordDao() {
        return dkOnlineTimeRecordDao;
    }

}
