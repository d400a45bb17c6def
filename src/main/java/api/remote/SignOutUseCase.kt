/*
 * Signing out only clears the auth data source reached through useCases.
 */
package api.remote

class SignOutUseCase(
	private val useCases: AuthUseCases
) {
	suspend operator fun invoke() {
		useCases.authDataSource.clear()
	}
}
