/*
 * Lists five archive kinds, including delete variants of FLD and GRF.
 */
package unnamed;

public enum ArchiveType{
	FLD,
	GRF,
	FLD_DELETE,
	GRF_DELETE,
	RAR,
}
