/*
 * Declares the Room queries on the report table. Each row is tied to a doctor or a chemist through
 * DoctorID or ChemistID and carries a Status, a DetailStatus and a DetailTime. Most reads filter
 * by Status and by the date part of DetailTime, and both inserts replace a row that conflicts.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;

import java.util.List;

@Dao
public interface ReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllReport(List<ModelReport> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReport(ModelReport modelReport);

    /**
     * Returns the latest DetailTime, not a count, for the given detail status and day. The one
     * code is checked against both doctor.DoctorCode and chemist.ChemistCode. The result is null
     * when no report matches.
     */
    @Query("SELECT DetailTime FROM report WHERE (DoctorID in (SELECT id from doctor WHERE DoctorCode =:doctorCode) or ChemistID in(SELECT id from chemist WHERE ChemistCode =:doctorCode)) and DetailStatus=:detailStatus and Date(DetailTime)=:detailDate ORDER BY DetailTime DESC LIMIT 1")
    String getTodayCount(String doctorCode, String detailDate, String detailStatus);

    @Query("SELECT * FROM report")
    List<ModelReport> getReport();

    @Query("SELECT count() FROM report")
    int getCountReport();

    /**
     * Deletes rows with a Status other than 1 whose DoctorID is not among doctor ids and whose
     * ChemistID is not among chemist ids, so reports still linked to either table, and all rows
     * with Status 1, are kept.
     */
    @Query("DELETE  FROM report where (DoctorID not in (SELECT id from doctor) and  ChemistID not in (SELECT id from  chemist)) and Status!=1")
    void deleteAllReport();

    @Query("delete from report where ID=:id")
    void deleteReport(String id);

    @Query("delete from report where ID=:id and Status=1")
    void deleteReportDB(String id);


    /**
     * Keeps only reports linked to an existing doctor or chemist, newest DetailTime first.
     */
    @Query("SELECT * FROM report where Status=:status and  (DoctorID  in (SELECT ID from doctor) or ChemistID  in (SELECT ID from  chemist)) ORDER BY DetailTime Desc")
    List<ModelReport> getSubmittedReport(int status);

    @Query("UPDATE report SET Status =:status where ID=:id")
    void updateReport(int id, String status);

    /**
     * BETWEEN includes both ends and compares Date(DetailTime), a YYYY-MM-DD text, with the bound
     * strings as text, so startDate and endDate must use that same form. The one doctorCode is
     * compared with both DoctorID and ChemistID.
     */
    @Query("SELECT count(Status) FROM report where Status=:status and Date(DetailTime) BETWEEN :startDate and :endDate and (DoctorID=:doctorCode or ChemistID=:doctorCode)")
    int getReportCount(String status, String startDate, String endDate, String doctorCode);

    @Query("SELECT * FROM report where Status=:status and Date(DetailTime)BETWEEN :startDate and :endDate and (DoctorID=:doctorCode or ChemistID=:doctorCode)  ORDER BY DetailTime  Desc ")
    List<ModelReport> getSubmittedDayWiseReport(String startDate, String endDate, String doctorCode,int status);

    /**
     * Returns one matching report, or null when none matches; LIMIT 1 keeps an unspecified one
     * when several match.
     */
    @Query("SELECT * FROM report where Status=:status and DetailStatus=:detailStatus and Date(DetailTime)=:detailDate and (DoctorID=:doctorId or ChemistID=:chemistId) LIMIT 1")
    ModelReport getReportStatus(String status, String detailStatus, String detailDate, String doctorId, String chemistId);

    /**
     * The search key is used by LIKE as passed, so the caller supplies any % wildcards.
     */
    @Query("SELECT * FROM report where ID like :searchKey")
    List<ModelReport> getSearchReport(String searchKey);

    @Query("SELECT * FROM report where Status=:status and Date(DetailTime) BETWEEN :startDate and :endDate ORDER BY DetailTime Desc")
    List<ModelReport> getDraft(String startDate, String endDate, int status);

    @Query("SELECT count(Status) FROM report where Status=:status and Date(DetailTime) BETWEEN :startDate and :endDate")
    int getDraftCount(String startDate, String endDate, int status);

    @Query("SELECT count(Status) FROM report where Status=:status")
    int getOnlyDraftCount(int status);


    @Query("SELECT count(Status) FROM report where Status=1")
    int getPushReportCount();
}
