package org.belrerex.eve.api;

/**
 * A certificate requirement held by ID and grade. The Certificate object may be set later by
 * Eve.getCertificateTree.
 */
public class RequiredCertificate {

	private Certificate certificate;
	private long ID;
	private long grade;

	/**
	 * Requires the certificate to be set first.
	 */
	public String toString() {
		return certificate.toString();
	}

	/**
	 * @return the ID of the certificate
	 */
	public long getID() {
		return ID;
	}

	/**
	 * @return the level required for the given certificate
	 */
	public long getLevel() {
		return grade;
	}
	/**
	 * @param grade the level required for the given certificate
	 */
	public void setLevel(long grade) {
		this.grade = grade;
	}
	/**
	 * @return the certificate
	 */
	public Certificate getCertificate() {
		return certificate;
	}
	/**
	 * @param certificate the certificate to add to required certificates
	 */
	public void setCertificate(Certificate certificate) {
		this.certificate = certificate;
	}
	
	/**
	 * The ID-only form, used before linking; the certificate stays null until setCertificate is
	 * called.
	 */
	public RequiredCertificate(long ID, long grade){
		this.ID = ID;
		this.grade = grade;
	}
	
	public RequiredCertificate(Certificate certificate, long grade) {
		this.certificate = certificate;
		this.grade = grade;
		this.ID = certificate.getID();
	}

	/**
	 * The grade is left at 0.
	 */
	public RequiredCertificate(Certificate certificate) {
		this.certificate = certificate;
		this.ID = certificate.getID();
	}
}
