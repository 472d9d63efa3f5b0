/*
 * Room entity for the top_up_record table, holding a member id, phone number, name and top-up time
 * as strings next to a generated id.
 */
package app.airtime.repository.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "top_up_record")
public class TopUpRecord {
    /**
     * A recordId of 0 means "not yet stored": the DAO's insert turns 0 into NULL, so SQLite
     * assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int recordId;

    @ColumnInfo(name = "memberid")
    public String memberId;

    @ColumnInfo(name = "phone_number")
    public String phoneNumber;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "top_up_time")
    public String topUpTime;
}
