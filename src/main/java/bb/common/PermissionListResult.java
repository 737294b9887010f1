/*
 * Pairs one user ID with one permission ID, so a user with several permissions needs one object
 * per permission.
 */
package bb.common;

/** A permission granted to a user. */
public class PermissionListResult {
	private String userId;
	private String permissionId;
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getPermissionId() {
		return permissionId;
	}
	public void setPermissionId(String permissionId) {
		this.permissionId = permissionId;
	}
}
