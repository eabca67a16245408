/*
 * Adds status, auditIdea and createTime to the fields inherited from AyditDto, with no logic of
 * its own.
 */
package com.torledor.OnTheWayShop.dto;

// reviewed rider record: the rider's data plus the audit result
public class AyditDtos extends AyditDto {
    /**
     * Primitive int that reads 0 until set, so it can't be told apart from a 0 that was set.
     */
    private int status;
    private String auditIdea;
    private String createTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditIdea() {
        return auditIdea;
    }

    public void setAuditIdea(String auditIdea) {
        this.auditIdea = auditIdea;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
