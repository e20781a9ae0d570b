/*
 * Carries the current, next and previous page numbers for a paged result, each as an independent
 * boxed Integer.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Represents the current, next and previous page numbers.
 */
public class InternalPagination {

	/**
	 * Boxed rather than int, so each number can be null and a caller that unboxes it must check
	 * first or get a NullPointerException.
	 */
	private Integer page;

	private Integer nextNumber;

	private Integer prevNumber;

	public void setPage(Integer page) {
		this.page = page;
	}
    
	public Integer getPage() {
		return this.page;
	}
	
	public void setNextNumber(Integer number) {
		this.nextNumber = number;
	}
	
	public Integer getNextNumber() {
		return this.nextNumber;
	}

	public void setPrevNumber(Integer number) {
		this.prevNumber = number;
	}
	
	public Integer getPrevNumber() {
		return this.prevNumber;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalPagination{");
        sb.append("page=").append(page);
        sb.append("nextNumber=").append(nextNumber);
        sb.append("prevNumber=").append(prevNumber);
        sb.append('}');
        return sb.toString();
    }
}
