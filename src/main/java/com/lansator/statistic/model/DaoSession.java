/*
 * Session over the statistics database holding the single StatisticDataEntityDao, built from the
 * config DaoMaster registered.
 */
package com.lansator.statistic.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The statistics database's session: it owns the StatisticDataEntityDao.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig statisticDataEntityDaoConfig;
    private final StatisticDataEntityDao statisticDataEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so each session has its own identity scope; the map must hold the
        // DAO's config, which the DaoMaster constructor registers, or this throws.
        statisticDataEntityDaoConfig = daoConfigMap.get(StatisticDataEntityDao.class).clone();
        statisticDataEntityDaoConfig.initIdentityScope(type);
        statisticDataEntityDao = new StatisticDataEntityDao(statisticDataEntityDaoConfig, this);
        // Registered under the entity class so the session's generic entity methods can reach this
        // DAO.
        registerDao(StatisticDataEntity.class, statisticDataEntityDao);
    }

    /** drops cached entities; rows in the database stay */
    public void clear() {
        statisticDataEntityDaoConfig.clearIdentityScope();
    }

    public StatisticDataEntityDao getStatisticDataEntityDao() {
        return statisticDataEntityDao;
    }
}
