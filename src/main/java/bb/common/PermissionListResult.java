package bb.common;

import java.io.Serializable;

/**
 * A permission granted to a user.
 */
public class PermissionListResult implements Serializable {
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
